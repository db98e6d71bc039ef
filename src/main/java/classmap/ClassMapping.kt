package classmap

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns the boxed Java class for a primitive type (e.g. int -> java.lang.Integer),
 * or the class itself for non-primitive types.
 */
public val <T : Any> KClass<T>.javaObjectType: Class<T>
	get() {
		// The cast holds for classes created from Java classes; other KClass implementations would
		// throw here.
		val jClass = (this as ClassBasedDeclarationContainer).jClass
		if (!jClass.isPrimitive) return jClass as Class<T>
		// Primitive classes are matched by name; any unknown primitive name falls back to the
		// primitive class itself.
		return boxedClass(jClass) as Class<T>
	}

// Outside the KClass receiver, so that `java.lang` is not read as the receiver's `java` property.
private fun boxedClass(jClass: Class<*>): Class<*> = when (jClass.name) {
			"int" -> java.lang.Integer::class.java
			"boolean" -> java.lang.Boolean::class.java
			"char" -> java.lang.Character::class.java
			"short" -> java.lang.Short::class.java
			"byte" -> java.lang.Byte::class.java
			"long" -> java.lang.Long::class.java
			"float" -> java.lang.Float::class.java
			"double" -> java.lang.Double::class.java
			"void" -> java.lang.Void::class.java
			else -> jClass
		}
