/*
 * Helpers that build a token-carrying OSS file URL, mask 18-character ID numbers except the last
 * four, and test file existence.
 */
package app.crypto

import java.io.File

fun buildOssUrl(path: String): String =
    "${ServerApiClient.instance.getIccHost()}/evo-apigw/evo-oss/$path?token=${ServerApiClient.instance.getAssessToken()}"

fun maskIdCard(idCard: String): String {
    return if (idCard.length == 18) "*".repeat(idCard.length - 4) + idCard.takeLast(4) else idCard
}

fun fileExists(path: String): Boolean = File(path).exists()
