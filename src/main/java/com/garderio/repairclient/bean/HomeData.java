/*
 * Holds a grouped payload as plain mutable state: a HomeData instance carries an int, a String,
 * one HomePackTaoCan and seven lists, and seven non-static inner classes give the shapes of the
 * pack and of most list elements. Nothing here computes or validates. Every getter returns its
 * field as stored and every setter overwrites it, so an object reflects only what was last
 * assigned. The inner classes share many field names but not field types, so one name can be int
 * in one class and Object in another. No call order is required, and unset fields keep Java
 * defaults: zero for int, null otherwise.
 */
package com.garderio.repairclient.bean;

import java.util.List;

/**
 * A new instance has time 0 and every reference field null, so reading a list before it was set
 * gives null rather than an empty list, and callers must check before iterating.
 */
public class HomeData {

    /**
     * Plain int with no range check; 0 is both the default and a storable value, so an unset time
     * cannot be told apart from a time of 0.
     */
    private int time;
    /**
     * Stored and returned unchanged with no format or length rule, and null until setSk is called.
     */
    private String sk;
    /**
     * A single object rather than a list, unlike the other reference fields; because its type is
     * an inner class, any instance assigned here was created through some HomeData instance, not
     * necessarily this one.
     */
    private HomePackTaoCan pack;
    /**
     * The seven list fields keep whatever List reference a setter was given; this class neither
     * copies, wraps nor filters them, so duplicates, null elements and empty lists pass through
     * exactly as stored.
     */
    private List<HomeType> types;
    private List<HomeBanner> banners;
    private List<HomeTypesArea3> typesArea3;
    private List<HomeTypesHot2> typesHot2;
    private List<HomeTypesArea2> typesArea2;
    private List<HomeLifes> lifes;
    private List<HomeTypesHot1> typesHot1;



    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getSk() {
        return sk;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

    public HomePackTaoCan getPack() {
        return pack;
    }

    public void setPack(HomePackTaoCan pack) {
        this.pack = pack;
    }

    /**
     * Returns the live list reference, so adding or removing elements through the result changes
     * what later getTypes calls see; a caller that wants an independent snapshot has to copy it.
     */
    public List<HomeType> getTypes() {
        return types;
    }

    /**
     * Accepts null and replaces the previous reference outright; the old list is not cleared, so
     * anyone still holding it keeps its contents.
     */
    public void setTypes(List<HomeType> types) {
        this.types = types;
    }

    public List<HomeBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<HomeBanner> banners) {
        this.banners = banners;
    }

    /**
     * The typesHot1 accessors come before the typesHot2 ones although the fields are declared in
     * the opposite order; member order has no effect on behavior in Java, so these blocks can be
     * rearranged freely.
     */
    public List<HomeTypesHot1> getTypesHot1() {
        return typesHot1;
    }

    public void setTypesHot1(List<HomeTypesHot1> typesHot1) {
        this.typesHot1 = typesHot1;
    }

    public List<HomeTypesHot2> getTypesHot2() {
        return typesHot2;
    }

    public void setTypesHot2(List<HomeTypesHot2> typesHot2) {
        this.typesHot2 = typesHot2;
    }

    public List<HomeLifes> getLifes() {
        return lifes;
    }

    public void setLifes(List<HomeLifes> lifes) {
        this.lifes = lifes;
    }

    public List<HomeTypesArea3> getTypesArea3() {
        return typesArea3;
    }

    public void setTypesArea3(List<HomeTypesArea3> typesArea3) {
        this.typesArea3 = typesArea3;
    }
    public List<HomeTypesArea2> getTypesArea2() {
        return typesArea2;
    }

    public void setTypesArea2(List<HomeTypesArea2> typesArea2) {
        this.typesArea2 = typesArea2;
    }

    /**
     * Non-static inner class: its implicit constructor takes an enclosing HomeData, so outside
     * code creates one as someHomeData.new HomeType(). Each instance keeps a hidden reference to
     * that HomeData, which stays reachable as long as the item does. Making the class static would
     * remove that link but would change how instances must be constructed.
     */
    public class HomeType {

        private int id;
        private String type_name;
        private String type_img;
        private String add_time;
        private int parent_id;
        /**
         * Declared as Object, so any value type can be stored, and callers must test with
         * instanceof before casting. For example, if a Double 12.5 was stored, casting getPrice()
         * to Integer throws ClassCastException, while casting to Number and calling intValue()
         * yields 12.
         */
        private Object price;
        private Object first_price;
        private Object first_increase_than;
        private Object third_increase_than;
        private Object increase_than;
        private Object third_price;
        private String area_type;
        /**
         * The int fields category, ratio and sort read 0 when never set, so 0 serves as both the
         * absent value and a real one.
         */
        private int category;
        /**
         * ratio is an int here but Object in HomeTypesArea3, HomePackTaoCan and HomeTypesArea2, so
         * code shared across these classes cannot read it through a single accessor type.
         */
        private int ratio;
        private Object introduce;
        private Object original_price;
        /**
         * sort is an int here, while the other six inner classes either lack it (HomeBanner) or
         * store it as Object, so comparing sort values across classes needs a conversion step.
         */
        private int sort;
        /**
         * Flags such as del_flag and city_flag are Strings, not booleans, so checks must compare
         * contents with equals; == compares references and can be false for equal text.
         */
        private String del_flag;
        private String city_flag;
        private Object index_page;
        private String icon_url;
        private String icon_type;
        private Object path;
        private String hot_recommend;
        /**
         * This is the one field here whose name mixes case. Its accessors getPointImg and
         * setPointImg follow that name exactly, so renaming the field means updating both
         * together.
         */
        private String pointImg;


        public String getPointImg() {
            return pointImg;
        }

        public void setPointImg(String pointImg) {
            this.pointImg = pointImg;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getIcon_type() {
            return icon_type;
        }

        public void setIcon_type(String icon_type) {
            this.icon_type = icon_type;
        }

        public String getHot_recommend() {
            return hot_recommend;
        }

        public void setHot_recommend(String hot_recommend) {
            this.hot_recommend = hot_recommend;
        }

        /**
         * Object-typed getters return the stored reference unconverted, with no number parsing or
         * defaulting, so a null stored value comes back as null.
         */
        public Object getFirst_increase_than() {
            return first_increase_than;
        }

        public void setFirst_increase_than(Object first_increase_than) {
            this.first_increase_than = first_increase_than;
        }

        /**
         * Returns 0 when no sort was set, so ordering by this value places unset items alongside
         * items whose sort really is 0.
         */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public Object getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(Object original_price) {
            this.original_price = original_price;
        }

        public Object getIntroduce() {
            return introduce;
        }

        public void setIntroduce(Object introduce) {
            this.introduce = introduce;
        }

        public String getCity_flag() {
            return city_flag;
        }

        public void setCity_flag(String city_flag) {
            this.city_flag = city_flag;
        }

        public Object getThird_price() {
            return third_price;
        }

        public void setThird_price(Object third_price) {
            this.third_price = third_price;
        }

        public Object getIncrease_than() {
            return increase_than;
        }

        public void setIncrease_than(Object increase_than) {
            this.increase_than = increase_than;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public Object getFirst_price() {
            return first_price;
        }

        public void setFirst_price(Object first_price) {
            this.first_price = first_price;
        }

        public String getArea_type() {
            return area_type;
        }

        public void setArea_type(String area_type) {
            this.area_type = area_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }

        public Object getThird_increase_than() {
            return third_increase_than;
        }

        public void setThird_increase_than(Object third_increase_than) {
            this.third_increase_than = third_increase_than;
        }

        public Object getIndex_page() {
            return index_page;
        }

        public void setIndex_page(Object index_page) {
            this.index_page = index_page;
        }

        public Object getPath() {
            return path;
        }

        public void setPath(Object path) {
            this.path = path;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
    }

    /**
     * Another non-static inner class with the same enclosing-instance requirement as HomeType;
     * unlike the type classes it has no price fields, only ints, Strings and one Object.
     */
    public class HomeBanner {

        private int id;
        private String active;
        /**
         * path is a String here and in HomeTypesHot1, but Object in HomeType, HomeTypesArea3,
         * HomePackTaoCan, HomeTypesHot2 and HomeTypesArea2.
         */
        private String path;
        private String jump_type;
        /**
         * child_id and parent_id are primitives, so a missing id reads as 0, and a lookup by 0
         * cannot tell a missing link from a real id of 0.
         */
        private int child_id;
        private int parent_id;
        private String add_time;
        private String del_flag;
        private String city_flag;
        private String pic_type;
        private String url;
        private String login_type;
        private Object parent_name;
        /**
         * No unit or bounds are enforced on play_time; negative values are stored as given, and an
         * unset value reads as 0.
         */
        private int play_time;

        public int getPlay_time() {
            return play_time;
        }

        public void setPlay_time(int play_time) {
            this.play_time = play_time;
        }

        /**
         * jump_type and login_type are free-form Strings; any branching on their values happens in
         * callers, which must allow for null because these fields stay null until set.
         */
        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getCity_flag() {
            return city_flag;
        }

        public void setCity_flag(String city_flag) {
            this.city_flag = city_flag;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPic_type() {
            return pic_type;
        }

        public void setPic_type(String pic_type) {
            this.pic_type = pic_type;
        }

        public int getChild_id() {
            return child_id;
        }

        public void setChild_id(int child_id) {
            this.child_id = child_id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        /**
         * Returns Object, so the caller decides how to render it; calling toString on a null
         * result throws NullPointerException, while String.valueOf returns the four-letter text
         * null.
         */
        public Object getParent_name() {
            return parent_name;
        }

        public void setParent_name(Object parent_name) {
            this.parent_name = parent_name;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getLogin_type() {
            return login_type;
        }

        public void setLogin_type(String login_type) {
            this.login_type = login_type;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
    }

    /**
     * Non-static inner class whose price fields are ints rather than Object, so it holds whole
     * numbers only: a value such as 12.5 must be converted by the caller before it can be stored,
     * and an unset price reads as 0.
     */
    public class HomeTypesArea3 {

        private int id;
        private String type_name;
        private String type_img;
        private String add_time;
        private int parent_id;
        /**
         * price and the related first, third and increase fields are int here but Object in
         * HomeType and HomeTypesArea2. Passing one of these values to HomeType.setPrice autoboxes
         * it to Integer. Going the other way needs an explicit (int) cast, which throws
         * ClassCastException if the Object is not an Integer and NullPointerException if it is
         * null.
         */
        private int price;

        private int first_price;
        private int first_increase_than;
        private int third_increase_than;
        private int increase_than;
        private int third_price;
        private String area_type;
        private int category;
        private String del_flag;
        private String city_flag;
        /**
         * index_page is Object in all six classes that declare it, including those whose prices
         * are ints.
         */
        private Object index_page;

        /**
         * maintype_img is a String here, as in HomeTypesHot1 and HomeTypesArea2, but Object in
         * HomePackTaoCan.
         */
        private String maintype_img;

        private String hot_recommend;

        public String getMaintype_img() {
            return maintype_img;
        }

        public void setMaintype_img(String maintype_img) {
            this.maintype_img = maintype_img;
        }

        public String getHot_recommend() {
            return hot_recommend;
        }

        public void setHot_recommend(String hot_recommend) {
            this.hot_recommend = hot_recommend;
        }

        public int getFirst_increase_than() {
            return first_increase_than;
        }

        public void setFirst_increase_than(int first_increase_than) {
            this.first_increase_than = first_increase_than;
        }

        /**
         * These fields follow some methods; Java resolves field references regardless of their
         * position in the class body, so the placement has no effect. ratio, introduce,
         * original_price, sort and path are Object here even though price is an int.
         */
        private Object ratio;
        private Object introduce;
        private Object original_price;
        private Object sort;
        private Object path;

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(Object original_price) {
            this.original_price = original_price;
        }

        public Object getIntroduce() {
            return introduce;
        }

        public void setIntroduce(Object introduce) {
            this.introduce = introduce;
        }

        public String getCity_flag() {
            return city_flag;
        }

        public void setCity_flag(String city_flag) {
            this.city_flag = city_flag;
        }

        public int getThird_price() {
            return third_price;
        }

        public void setThird_price(int third_price) {
            this.third_price = third_price;
        }

        public int getIncrease_than() {
            return increase_than;
        }

        public void setIncrease_than(int increase_than) {
            this.increase_than = increase_than;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public int getFirst_price() {
            return first_price;
        }

        public void setFirst_price(int first_price) {
            this.first_price = first_price;
        }

        public String getArea_type() {
            return area_type;
        }

        public void setArea_type(String area_type) {
            this.area_type = area_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        /**
         * Returns the raw int with no scaling or formatting, so callers see exactly the number
         * last passed to setPrice.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public Object getRatio() {
            return ratio;
        }

        public void setRatio(Object ratio) {
            this.ratio = ratio;
        }

        public int getThird_increase_than() {
            return third_increase_than;
        }

        public void setThird_increase_than(int third_increase_than) {
            this.third_increase_than = third_increase_than;
        }

        public Object getIndex_page() {
            return index_page;
        }

        public void setIndex_page(Object index_page) {
            this.index_page = index_page;
        }

        public Object getPath() {
            return path;
        }

        public void setPath(Object path) {
            this.path = path;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
    }

    /**
     * Non-static inner class used for the single pack field of HomeData rather than as a list
     * element. It has the most fields of the inner classes and is the only one with guess_love,
     * is_allowtime, is_meet and price_path.
     */
    public class HomePackTaoCan {

        private int id;
        /**
         * alias_name is Object here but a String in HomeTypesHot1 and HomeTypesHot2, so a value
         * read here needs a type check before it is passed to their setters.
         */
        private Object alias_name;
        private String type_name;
        private String type_img;
        private String add_time;
        private int parent_id;
        private Object guess_love;
        /**
         * The price fields here are ints, and so is original_price, so unlike HomeType and
         * HomeTypesHot2 a missing original price reads as 0 rather than null.
         */
        private int price;
        private int first_price;
        private int first_increase_than;
        private int third_increase_than;
        private int increase_than;
        private int third_price;
        private String area_type;
        private int category;
        private String del_flag;
        private String city_flag;
        private Object index_page;
        /**
         * subtype_img is Object here but a String in HomeTypesHot2.
         */
        private Object subtype_img;
        /**
         * is_allowtime and is_meet hold text rather than booleans, so a yes/no test has to compare
         * string contents with equals and guard against null, since both stay null until set.
         */
        private String is_allowtime;
        private String is_meet;
        private String hot_recommend;

        public int getFirst_increase_than() {
            return first_increase_than;
        }

        public void setFirst_increase_than(int first_increase_than) {
            this.first_increase_than = first_increase_than;
        }

        public String getHot_recommend() {
            return hot_recommend;
        }

        public void setHot_recommend(String hot_recommend) {
            this.hot_recommend = hot_recommend;
        }

        /**
         * A second block of fields placed between methods; placement in the class body does not
         * matter to Java. original_price is the only int among them, and the rest are Object.
         */
        private Object ratio;
        private Object introduce;
        private int original_price;
        private Object sort;
        private Object maintype_img;
        private Object path;
        private Object price_path;

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public int getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(int original_price) {
            this.original_price = original_price;
        }

        public Object getIntroduce() {
            return introduce;
        }

        public void setIntroduce(Object introduce) {
            this.introduce = introduce;
        }

        public int getThird_price() {
            return third_price;
        }

        public void setThird_price(int third_price) {
            this.third_price = third_price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getArea_type() {
            return area_type;
        }

        public void setArea_type(String area_type) {
            this.area_type = area_type;
        }

        public String getIs_allowtime() {
            return is_allowtime;
        }

        public void setIs_allowtime(String is_allowtime) {
            this.is_allowtime = is_allowtime;
        }

        public Object getIndex_page() {
            return index_page;
        }

        public void setIndex_page(Object index_page) {
            this.index_page = index_page;
        }

        public int getThird_increase_than() {
            return third_increase_than;
        }

        public void setThird_increase_than(int third_increase_than) {
            this.third_increase_than = third_increase_than;
        }

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public Object getPath() {
            return path;
        }

        public void setPath(Object path) {
            this.path = path;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        /**
         * guess_love is returned exactly as stored, so callers must inspect its runtime type
         * before using it as anything more specific than Object.
         */
        public Object getGuess_love() {
            return guess_love;
        }

        public void setGuess_love(Object guess_love) {
            this.guess_love = guess_love;
        }

        public String getCity_flag() {
            return city_flag;
        }

        public void setCity_flag(String city_flag) {
            this.city_flag = city_flag;
        }

        public int getIncrease_than() {
            return increase_than;
        }

        public void setIncrease_than(int increase_than) {
            this.increase_than = increase_than;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public int getFirst_price() {
            return first_price;
        }

        public void setFirst_price(int first_price) {
            this.first_price = first_price;
        }

        public Object getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(Object alias_name) {
            this.alias_name = alias_name;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public Object getMaintype_img() {
            return maintype_img;
        }

        public void setMaintype_img(Object maintype_img) {
            this.maintype_img = maintype_img;
        }

        public String getIs_meet() {
            return is_meet;
        }

        public void setIs_meet(String is_meet) {
            this.is_meet = is_meet;
        }

        public Object getRatio() {
            return ratio;
        }

        public void setRatio(Object ratio) {
            this.ratio = ratio;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public Object getSubtype_img() {
            return subtype_img;
        }

        public void setSubtype_img(Object subtype_img) {
            this.subtype_img = subtype_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public Object getPrice_path() {
            return price_path;
        }

        public void setPrice_path(Object price_path) {
            this.price_path = price_path;
        }
    }

    /**
     * Non-static inner class. Compared with HomeTypesHot2 it gives introduce, original_price and
     * path concrete types (String or int) instead of Object, and it has maintype_img where
     * HomeTypesHot2 has subtype_img.
     */
    public class HomeTypesHot1 {

        private int id;
        private String type_name;
        private String type_img;
        private String add_time;
        private int parent_id;
        private int price;
        private int first_price;
        /**
         * The three increase fields stay Object while price, first_price and third_price are ints,
         * so arithmetic that mixes them needs a Number conversion first. For example, if
         * first_increase_than holds Integer 5 and first_price is 100, ((Number)
         * first_increase_than).intValue() + first_price gives 105.
         */
        private Object first_increase_than;
        private Object third_increase_than;
        private Object increase_than;
        private int third_price;
        private String area_type;
        private int category;
        private String introduce;
        /**
         * original_price is an int, so an unset value reads as 0 and cannot be distinguished from
         * a stored zero.
         */
        private int original_price;
        private String del_flag;
        private String city_flag;
        private Object index_page;
        private String maintype_img;
        private String path;
        private String hot_recommend;


        /**
         * Declared apart from the rest of the fields; ratio is int and sort is Object, which
         * matches HomeTypesHot2 but not HomeType, where both are int.
         */
        private int ratio;
        private Object sort;
        private String alias_name;

        public String getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public String getMaintype_img() {
            return maintype_img;
        }

        public void setMaintype_img(String maintype_img) {
            this.maintype_img = maintype_img;
        }

        public String getHot_recommend() {
            return hot_recommend;
        }

        public void setHot_recommend(String hot_recommend) {
            this.hot_recommend = hot_recommend;
        }

        public Object getFirst_increase_than() {
            return first_increase_than;
        }

        public void setFirst_increase_than(Object first_increase_than) {
            this.first_increase_than = first_increase_than;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public int getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(int original_price) {
            this.original_price = original_price;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getCity_flag() {
            return city_flag;
        }

        public void setCity_flag(String city_flag) {
            this.city_flag = city_flag;
        }

        public int getThird_price() {
            return third_price;
        }

        public void setThird_price(int third_price) {
            this.third_price = third_price;
        }

        public Object getIncrease_than() {
            return increase_than;
        }

        public void setIncrease_than(Object increase_than) {
            this.increase_than = increase_than;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public int getFirst_price() {
            return first_price;
        }

        public void setFirst_price(int first_price) {
            this.first_price = first_price;
        }

        public String getArea_type() {
            return area_type;
        }

        public void setArea_type(String area_type) {
            this.area_type = area_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }

        public Object getThird_increase_than() {
            return third_increase_than;
        }

        public void setThird_increase_than(Object third_increase_than) {
            this.third_increase_than = third_increase_than;
        }

        public Object getIndex_page() {
            return index_page;
        }

        public void setIndex_page(Object index_page) {
            this.index_page = index_page;
        }

        /**
         * Returns the String path with no validation of its contents; null until setPath runs.
         */
        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
    }

    /**
     * Non-static inner class laid out like HomeTypesHot1, except that introduce, original_price
     * and path are Object, and it carries subtype_img instead of maintype_img.
     */
    public class HomeTypesHot2 {

        private int id;
        private String type_name;
        private String type_img;
        private String add_time;
        private int parent_id;
        private int price;
        private int first_price;
        private Object first_increase_than;
        private Object third_increase_than;
        private Object increase_than;
        private int third_price;
        private String area_type;
        private int category;
        private Object introduce;
        /**
         * Because original_price is Object here, a stored number comes back boxed, and null means
         * it was never set or was set to null; unboxing a null result with intValue throws
         * NullPointerException.
         */
        private Object original_price;
        private String del_flag;
        private String city_flag;
        private Object index_page;
        private Object path;
        private String hot_recommend;

        private int ratio;
        private Object sort;
        /**
         * alias_name and subtype_img sit in a separate block; both are Strings and stay null until
         * their setters run.
         */
        private String subtype_img;
        private String alias_name;

        public String getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public String getSubtype_img() {
            return subtype_img;
        }

        public void setSubtype_img(String subtype_img) {
            this.subtype_img = subtype_img;
        }

        public String getHot_recommend() {
            return hot_recommend;
        }

        public void setHot_recommend(String hot_recommend) {
            this.hot_recommend = hot_recommend;
        }

        public Object getFirst_increase_than() {
            return first_increase_than;
        }

        public void setFirst_increase_than(Object first_increase_than) {
            this.first_increase_than = first_increase_than;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(Object original_price) {
            this.original_price = original_price;
        }

        public Object getIntroduce() {
            return introduce;
        }

        public void setIntroduce(Object introduce) {
            this.introduce = introduce;
        }

        public String getCity_flag() {
            return city_flag;
        }

        public void setCity_flag(String city_flag) {
            this.city_flag = city_flag;
        }

        public int getThird_price() {
            return third_price;
        }

        public void setThird_price(int third_price) {
            this.third_price = third_price;
        }

        public Object getIncrease_than() {
            return increase_than;
        }

        public void setIncrease_than(Object increase_than) {
            this.increase_than = increase_than;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public int getFirst_price() {
            return first_price;
        }

        public void setFirst_price(int first_price) {
            this.first_price = first_price;
        }

        public String getArea_type() {
            return area_type;
        }

        public void setArea_type(String area_type) {
            this.area_type = area_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }

        public Object getThird_increase_than() {
            return third_increase_than;
        }

        public void setThird_increase_than(Object third_increase_than) {
            this.third_increase_than = third_increase_than;
        }

        public Object getIndex_page() {
            return index_page;
        }

        public void setIndex_page(Object index_page) {
            this.index_page = index_page;
        }

        public Object getPath() {
            return path;
        }

        public void setPath(Object path) {
            this.path = path;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
    }

    /**
     * Non-static inner class with the loosest typing of the list element classes: every price and
     * increase field, and original_price, is Object, and only id, parent_id and category are ints.
     */
    public class HomeTypesArea2 {

        private int id;
        private String maintype_img;
        private String type_img;
        private String  type_name;
        /**
         * Because these are Object, a numeric value may arrive as any Number subclass or even as a
         * String. If the String "9" was stored, casting it to Number throws ClassCastException, so
         * callers must branch on the runtime type before converting.
         */
        private Object first_price;
        private Object price;
        private Object third_price;
        private Object first_increase_than;
        private Object increase_than;
        private Object third_increase_than;
        private String hot_recommend;

        private String add_time;
        private int parent_id;
        private String area_type;
        private int category;
        /**
         * ratio, introduce, original_price, sort, index_page and path are all Object and stay null
         * until set.
         */
        private Object ratio;
        private Object introduce;
        private Object original_price;
        private Object sort;
        private String del_flag;
        private String city_flag;
        private Object index_page;
        private Object path;

        public String getMaintype_img() {
            return maintype_img;
        }

        public void setMaintype_img(String maintype_img) {
            this.maintype_img = maintype_img;
        }

        public String getHot_recommend() {
            return hot_recommend;
        }

        public void setHot_recommend(String hot_recommend) {
            this.hot_recommend = hot_recommend;
        }

        public Object getFirst_increase_than() {
            return first_increase_than;
        }

        public void setFirst_increase_than(Object first_increase_than) {
            this.first_increase_than = first_increase_than;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(Object original_price) {
            this.original_price = original_price;
        }

        public Object getIntroduce() {
            return introduce;
        }

        public void setIntroduce(Object introduce) {
            this.introduce = introduce;
        }

        public String getCity_flag() {
            return city_flag;
        }

        public void setCity_flag(String city_flag) {
            this.city_flag = city_flag;
        }

        public Object getThird_price() {
            return third_price;
        }

        public void setThird_price(Object third_price) {
            this.third_price = third_price;
        }

        public Object getIncrease_than() {
            return increase_than;
        }

        public void setIncrease_than(Object increase_than) {
            this.increase_than = increase_than;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        /**
         * Returns whatever object was assigned; an int passed to setFirst_price is autoboxed to
         * Integer on the way in, so it comes back as an Integer.
         */
        public Object getFirst_price() {
            return first_price;
        }

        public void setFirst_price(Object first_price) {
            this.first_price = first_price;
        }

        public String getArea_type() {
            return area_type;
        }

        public void setArea_type(String area_type) {
            this.area_type = area_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public Object getRatio() {
            return ratio;
        }

        public void setRatio(Object ratio) {
            this.ratio = ratio;
        }

        public Object getThird_increase_than() {
            return third_increase_than;
        }

        public void setThird_increase_than(Object third_increase_than) {
            this.third_increase_than = third_increase_than;
        }

        public Object getIndex_page() {
            return index_page;
        }

        public void setIndex_page(Object index_page) {
            this.index_page = index_page;
        }

        public Object getPath() {
            return path;
        }

        public void setPath(Object path) {
            this.path = path;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getParent_id() {
            return parent_id;
        }

        /**
         * As with every setter in this class, it overwrites without checks, so a negative or zero
         * parent_id is stored as given.
         */
        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
    }
}
