/*
 * Builds a fixed table of province-level regions with names and one-character abbreviations, links
 * bordering pairs through Province.addNeighbor, and stores the linked objects in a set that
 * findProvince searches by name. All wiring happens once in the constructor, so every lookup hands
 * out the same shared Province objects and neighbor sets. Lookups never return null: a miss yields
 * a fresh Province whose empty fields make isValid false.
 */
package region;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ProvinceRegistry {
    /**
     * Filled only by registerProvinces; a HashSet has no defined order, and findProvince's
     * first-match search depends on that order.
     */
    private final Set provinces;

    public ProvinceRegistry() {
        this.provinces = new HashSet(32);
        Province beijing = new Province("北京市", "京");
        Province tianjin = new Province("天津市", "津");
        Province shanxi = new Province("山西省", "晋");
        Province hebei = new Province("河北省", "冀");
        Province neimenggu = new Province("内蒙古自治区", "蒙");
        Province liaoning = new Province("辽宁省", "辽");
        Province jilin = new Province("吉林省", "吉");
        Province heilongjiang = new Province("黑龙江省", "黑");
        Province shanghai = new Province("上海市", "沪");
        Province jiangsu = new Province("江苏省", "苏");
        Province zhejiang = new Province("浙江省", "浙");
        Province anhui = new Province("安徽省", "皖");
        Province fujian = new Province("福建省", "闽");
        Province jiangxi = new Province("江西省", "赣");
        Province shandong = new Province("山东省", "鲁");
        Province henan = new Province("河南省", "豫");
        Province hubei = new Province("湖北省", "鄂");
        Province hunan = new Province("湖南省", "湘");
        Province guangdong = new Province("广东省", "粤");
        Province guangxi = new Province("广西壮族自治区", "桂");
        Province hainan = new Province("海南省", "琼");
        Province chongqing = new Province("重庆市", "渝");
        Province sichuan = new Province("四川省", "川");
        Province guizhou = new Province("贵州省", "贵");
        Province yunnan = new Province("云南省", "云");
        Province xizang = new Province("西藏自治区", "藏");
        // Shaanxi (陕西) is spelt with a double a to tell it apart from Shanxi (山西) above.
        Province shaanxi = new Province("陕西省", "陕");
        Province gansu = new Province("甘肃省", "甘");
        Province qinghai = new Province("青海省", "青");
        Province ningxia = new Province("宁夏回族自治区", "宁");
        Province xinjiang = new Province("新疆维吾尔自治区", "新");
        new Province("台湾省", "台");

        // 相邻关系，addNeighbor 会同时建立双向关联
        xinjiang.addNeighbor(xizang).addNeighbor(qinghai).addNeighbor(gansu).addNeighbor(neimenggu);
        xizang.addNeighbor(qinghai).addNeighbor(sichuan).addNeighbor(yunnan);
        qinghai.addNeighbor(gansu).addNeighbor(sichuan).addNeighbor(shanxi);
        gansu.addNeighbor(neimenggu).addNeighbor(shaanxi).addNeighbor(sichuan).addNeighbor(chongqing).addNeighbor(ningxia);
        // Pairs already linked, such as ningxia and gansu from the line above, are skipped by
        // addNeighbor's contains check, so repeats are harmless.
        ningxia.addNeighbor(shaanxi).addNeighbor(gansu);
        neimenggu.addNeighbor(heilongjiang).addNeighbor(jilin).addNeighbor(liaoning).addNeighbor(hebei).addNeighbor(beijing).addNeighbor(tianjin).addNeighbor(shanxi).addNeighbor(shaanxi).addNeighbor(ningxia);
        shaanxi.addNeighbor(shanxi).addNeighbor(henan).addNeighbor(hubei).addNeighbor(chongqing).addNeighbor(sichuan);
        sichuan.addNeighbor(yunnan).addNeighbor(guizhou).addNeighbor(chongqing);
        yunnan.addNeighbor(guizhou).addNeighbor(guangxi);
        guizhou.addNeighbor(hunan).addNeighbor(guangxi).addNeighbor(chongqing).addNeighbor(hubei);
        chongqing.addNeighbor(hubei).addNeighbor(hunan);
        hubei.addNeighbor(hunan).addNeighbor(henan).addNeighbor(anhui).addNeighbor(jiangxi);
        hunan.addNeighbor(jiangxi).addNeighbor(guangxi).addNeighbor(guangdong);
        guangxi.addNeighbor(guangdong).addNeighbor(hainan);
        guangdong.addNeighbor(hainan).addNeighbor(fujian).addNeighbor(jiangxi);
        jiangxi.addNeighbor(fujian).addNeighbor(anhui).addNeighbor(zhejiang);
        fujian.addNeighbor(zhejiang);
        zhejiang.addNeighbor(shanghai).addNeighbor(anhui).addNeighbor(jiangsu);
        anhui.addNeighbor(jiangsu).addNeighbor(shanghai).addNeighbor(shandong);
        jiangsu.addNeighbor(shandong).addNeighbor(shanghai);
        shandong.addNeighbor(hebei).addNeighbor(beijing).addNeighbor(tianjin);
        shanxi.addNeighbor(hebei).addNeighbor(henan);
        hebei.addNeighbor(beijing).addNeighbor(tianjin).addNeighbor(shandong).addNeighbor(liaoning);
        beijing.addNeighbor(tianjin).addNeighbor(liaoning).addNeighbor(shandong);
        liaoning.addNeighbor(jilin);
        jilin.addNeighbor(liaoning).addNeighbor(heilongjiang);

        // Only provinces passed here can be found; a neighbor link alone does not register a
        // province.
        registerProvinces(
                beijing, tianjin, shanxi, hebei, neimenggu, liaoning, jilin, heilongjiang,
                shanghai, jiangsu, zhejiang, anhui, fujian, jiangxi, shandong, henan, hubei,
                hunan, guangdong, guangxi, hainan, chongqing, sichuan, guizhou, yunnan, xizang,
                shaanxi, gansu, qinghai, ningxia, xinjiang);
    }

    private void registerProvinces(Province... provinces) {
        // The set drops an object passed twice.
        this.provinces.addAll(Arrays.asList(provinces));
    }

    public Province findProvince(String name) {
        // Null or empty input returns a placeholder instead of null, so callers test the result
        // with isValid.
        if (TextUtils.isEmpty(name)) {
            return new Province("", "");
        }

        // Every 省 is removed and the rest is matched as a substring, so "广东省" and "广东" both find
        // 广东省, and "内蒙古" finds 内蒙古自治区.
        String query = name.replace("省", "");
        Iterator iterator = this.provinces.iterator();
        while (iterator.hasNext()) {
            Province province = (Province)iterator.next();
            // The first match wins and the iteration order is unspecified, so a query such as "江"
            // that fits several names (江苏省, 浙江省, 江西省, 黑龙江省) may return any of them; a query of
            // only "省" becomes empty, which every name contains.
            if (province.name.contains(query)) {
                return province;
            }
        }

        return new Province("", "");
    }
}
