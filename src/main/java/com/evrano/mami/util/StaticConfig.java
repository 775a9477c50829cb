/*
 * Holds the client's fixed settings and the full set of server endpoint URLs. Each endpoint is
 * built once, when the class is initialized, by joining the base address from getServerUrl with a
 * path that starts with "/". The base address comes from the "mami.server" system property when it
 * is set, and from MAMI_OFFICIAL_HOST otherwise. That property must therefore be set before
 * anything first touches this class; setting it later leaves every endpoint URL pointing at the
 * address read on first use.
 */
package com.evrano.mami.util;

/**
 * Only the literal-valued fields here are compile-time constants; the endpoint fields call a
 * method, so they are filled during static initialization in declaration order.
 */
public class StaticConfig {
	// 客户端协议头
	public static final String APP_ID = "YOUR_APP_ID";
	/**
	 * As a literal int this is a compile-time constant, so classes that read it get the value
	 * copied in when they are compiled and must be recompiled after it changes.
	 */
	public static final int PAGE_COUNT = 10;

	/**
	 * Like APP_ID, a literal String constant that is copied into the classes that read it when
	 * they are compiled.
	 */
	public static final String MD5_KEY = "YOUR_MD5_KEY";

	// 关于页面的渲染url
	public static final String ABOUT_URL = "file:///android_res/raw/about.html";
	// 赚钱宝典页面url
	public static final String MAMI_EARNING_TIPS = "http://mp.weixin.qq.com/s?__biz=MzA3MjUwMjM2MQ==&mid=207000685&idx=1&sn=baf82cb2fbd8516e3d98d73fdfa814af#rd";
	// 用户协议页面地址
	public static final String USER_AGREE_URL = "http://mp.weixin.qq.com/s?__biz=MzA3MjUwMjM2MQ==&mid=207596989&idx=1&sn=3d94aba4aa5a64b5925b4c7f5cdf95cc#rd";

	// 正式服务器地址
	public static final String MAMI_OFFICIAL_HOST = "https://api.seller-app.example/mami/mamisrv";

	/**
	 * Reading MAMI_OFFICIAL_HOST here is safe during static initialization even though the
	 * endpoint fields are computed from it, because a literal String constant is inlined rather
	 * than read from a field that might still be unset.
	 */
	public static String getServerUrl() {
		// The property value is used exactly as given, with no trimming or checking; a base ending
		// in "/" would give a double slash, since every path below starts with one. With the
		// property unset, MAMI_LOGIN_URL becomes MAMI_OFFICIAL_HOST followed by
		// "/user/xseller/mlogin".
		return System.getProperty("mami.server", MAMI_OFFICIAL_HOST);
	}

	// 登录接口
	public static final String MAMI_LOGIN_URL = getServerUrl()
			+ "/user/xseller/mlogin";

	// 注册接口
	public static final String MAMI_REGISTER_URL = getServerUrl()
			+ "/user/xseller/register";

	// 第三方登录注册
	public static final String MAMI_THREE_REGISTER = getServerUrl()
			+ "/user/xseller/register_open";

	// 退出接口
	public static final String MAMI_LOGIN_OUT = getServerUrl()
			+ "/user/xseller/logout/";

	// 订单信息
	public static final String MAMI_ORDER_COUNT = getServerUrl()
			+ "/order/order/all_count";

	// 获取验证码接口
	public static final String MAMI_VERIFY_CODE = getServerUrl()
			+ "/base/sms/send_verifycode";

	// 验证码校验接口
	public static final String MAMI_VERIFY_CHECK = getServerUrl()
			+ "/account/checkVerifyCode/";

	// 修改密码接口
	public static final String MAMI_ACCOUNT_UPDAEPASSWORD = getServerUrl()
			+ "/user/xseller/updatepasswd";

	// 重置密码接口
	public static final String MAMI_ACCOUNT_RESETPASSWORD = getServerUrl()
			+ "/user/xseller/resetpasswd";

	// 第三方登录接口
	public static final String MAMI_ACCOUNT_THREELOGIN = getServerUrl()
			+ "/user/xseller/login_open";

	// 商品图片
	public static final String MAMI_ITEM_IMAGES = getServerUrl()
			+ "/shop/xitem/images";

	// 订单详情接口
	public static final String MAMI_ORDER_DETAIL = getServerUrl()
			+ "/order/order/detail";

	// 订单物流信息
	public static final String MAMI_ORDER_EXPRESS = getServerUrl()
			+ "/order/express/detail";

	// 全部订单
	public static final String MAMI_ORDER_LISTS = getServerUrl()
			+ "/order/order/lists/";

	// 订单搜索
	public static final String MAMI_ORDER_SEARCH = getServerUrl()
			+ "/order/order/search/";

	// 退货订单
	public static final String MAMI_RETURN_LISTS = getServerUrl()
			+ "/order/returns/lists";

	// 帐户详情接口
	public static final String MAMI_ACCOUNT_DETAIL = getServerUrl()
			+ "/user/xseller/detail";

	// 版本检验接口
	public static final String MAMI_INDEX_CHECKVERSION = getServerUrl()
			+ "/base/upgrade/check_version/";

	// 一级目录
	public static final String MAMI_MALL_TOP_CATEGORY = getServerUrl()
			+ "/mall/category/top_categories";

	// 子目录
	public static final String MAMI_MALL_SUB_CATEGORY = getServerUrl()
			+ "/mall/category/son_categories";

	// 商品列表
	public static final String MAMI_MALL_PRODUCTS = getServerUrl()
			+ "/mall/category/cate_items";

	// 商品搜索
	public static final String MAMI_MALL_SEARCH = getServerUrl()
			+ "/mall/search/items";

	// 商品专题
	public static final String MAMI_MALL_TOPICS = getServerUrl()
			+ "/mall/topic/all_topics";

	// 商品专题详情
	public static final String MAMI_MALL_TOPIC_DETAIL = getServerUrl()
			+ "/mall/topic/topic_items";

	// 商品特卖
	public static final String MAMI_MALL_PROMOTION = getServerUrl()
			+ "/mall/promotion/all_promotions";

	// 商品特卖详情
	public static final String MAMI_MALL_PROMOTION_DETAIL = getServerUrl()
			+ "/mall/promotion/promotion_items";

	// 查询卖家已出售的商品列表
	public static final String MAMI_GOODS_ITEMS = getServerUrl()
			+ "/shop/xitem/seller_items";

	// 获取商品的基本信息
	public static final String MAMI_GOODS_ITEM_BASE_DETAIL = getServerUrl()
			+ "/shop/xitem/info";

	// 获取商品的全部信息
	public static final String MAMI_GOODS_ITEM_ALL_DETAIL = getServerUrl()
			+ "/shop/xitem/details";

	// 商品属性信息
	public static final String MAMI_GOODS_ITEM_ATTRS = getServerUrl()
			+ "/shop/xitem/attrs";

	// 商品图文信息
	public static final String MAMI_GOODS_ITEM_IMAGE_DETAIL = getServerUrl()
			+ "/shop/xitem/images";

	// 商品库存信息
	public static final String MAMI_GOODS_ITEM_STOCK = getServerUrl()
			+ "/shop/xitem/stock";

	// 商品上架
	public static final String MAMI_GOODS_PUTON = getServerUrl()
			+ "/shop/xitem/put_on";

	// 商品下架
	public static final String MAMI_GOODS_PULLOFF = getServerUrl()
			+ "/shop/xitem/pull_off";

	// 商品删除
	public static final String MAMI_GOODS_DELETE = getServerUrl()
			+ "/shop/xitem/delete";

	// 计算商品佣金
	public static final String MAMI_GOODS_CALC_COMMISSION = getServerUrl()
			+ "/shop/xitem/calc_commission";

	// 更新价格
	public static final String MAMI_GOODS_UPDATE_PRICE = getServerUrl()
			+ "/shop/xitem/update_price";

	// 消息列表接口
	public static final String MAMI_MESSAGE_LIST = getServerUrl()
			+ "/base/notice/notice_lists";

	// 佣金信息
	public static final String MAMI_COMMISSION_INFO = getServerUrl()
			+ "/order/commission/info";

	// 申请提现
	public static final String MAMI_COMMISSION_REPORT = getServerUrl()
			+ "/order/commission/report";

	// 判断商户是否已经绑定银行卡
	public static final String MAMI_COMMISSION_HAS_BINDED_CARD = getServerUrl()
			+ "/order/commission/accounts";

	// 获取所支持绑定的银行
	public static final String MAMI_COMMISSION_SUPPORT_BANK = getServerUrl()
			+ "/order/commission/support_bank";

	// 绑定银行卡
	public static final String MAMI_COMMISSION_BIND_CARD = getServerUrl()
			+ "/order/commission/bind_bankcard";

	// 客户情报列表
	public static final String MAMI_CUSTOMER_LISTS = getServerUrl()
			+ "/user/xseller/customer_list";

	// 客户情报标记
	public static final String MAMI_CUSTOMER_MARK = getServerUrl()
			+ "/user/xseller/update_customer_mark";

	// 客户情报搜索接口
	public static final String MAMI_CUSTOMER_SEARCH = getServerUrl()
			+ "/user/xseller/search_customer";

	// 获取商家微店的基本信息
	public static final String MAMI_SHOP_DETAIL = getServerUrl()
			+ "/shop/xshop/detail";

	// 更新商家微店信息
	public static final String MAMI_SHOP_UPDATE = getServerUrl()
			+ "/shop/xshop/update";

	// 使用邀请码
	public static final String MAMI_ICODE_USE = getServerUrl()
			+ "/user/xseller/use_icode";

	// 获取邀请码
	public static final String MAMI_ICODE_GET = getServerUrl()
			+ "/user/xseller/get_icode";

	// 文件上传接口
	public static final String MAMI_UPLOADER_FILE = getServerUrl()
			+ "/file/uploader/formfile";

	// 短域名链接生成接口
	public static final String MAMI_SHORT_URL = getServerUrl()
			+ "/base/url/long2short_ext";
}
