/*
 * Holds compile-time constants shared across the app: a broadcast action, display strings,
 * request-type codes, category codes in int and string form, and server endpoint URLs built on one
 * base. Each value is a constant expression, so the compiler copies it into every class that uses
 * it, and a change here needs those classes rebuilt.
 */
package com.bralevan.fan97.appconst;

public class AppConst {


	/**
	 * Prefixed with the app's package name, the usual way to keep a custom action distinct from
	 * the actions of other apps.
	 */
	public static final String NOTIFY_ACTION = "com.bralevan.fan97.notifyAction";
	public static final String COPY_RIGHT = "示例信息科技有限公司 版权所有";
	/**
	 * SHARE_URL, SHARE_ICON and URL_BASE repeat this host as literal text instead of building on
	 * this constant, so changing the host means editing all four.
	 */
	public static final String HOME_PAGE  = "http://www.rebate-shop.example/";
	public static final String SERVICE_QQ_1  = "10000001";
	public static final String SERVICE_QQ_2  = "10000002";
	/**
	 * Ends with "rec=", so a caller appends the value for that parameter to complete the share
	 * link.
	 */
	public static final String SHARE_URL	 = "http://www.rebate-shop.example/index.php?rec=";
	public static final String SHARE_ICON	 = "http://www.rebate-shop.example/plugin/mobile_app/data/image/share_logo.png";


	/**
	 * Request-type codes: 0 for GET, 1 for POST.
	 */
	public static final int HTTP_GET_REQUEST  = 0;
	public static final int HTTP_POST_REQUEST = 1;

	/**
	 * Codes run from 0 for ALL to 9; each name matches the string constant below that has the same
	 * suffix.
	 */
	public static final int INT_CATEGORY_ALL = 0;
	public static final int INT_CATEGORY_NVZHUANG = 1;
	public static final int INT_CATEGORY_NANZHUANG = 2;
	public static final int INT_CATEGORY_XIEBAO = 3;
	public static final int INT_CATEGORY_MUYING = 4;
	public static final int INT_CATEGORY_BAIHUO = 5;
	public static final int INT_CATEGORY_MEISHI = 6;
	public static final int INT_CATEGORY_PEISHI = 7;
	public static final int INT_CATEGORY_MEIZHUANG = 8;
	public static final int INT_CATEGORY_SHUMA = 9;

	/**
	 * String twin of each int code above, holding the same number in decimal. For example,
	 * CATEGORY_SHUMA is "9" for INT_CATEGORY_SHUMA 9, so change both together or the two forms
	 * stop agreeing.
	 */
	public static final String CATEGORY_ALL = "0";
	public static final String CATEGORY_NVZHUANG = "1";
	public static final String CATEGORY_NANZHUANG = "2";
	public static final String CATEGORY_XIEBAO = "3";
	public static final String CATEGORY_MUYING = "4";
	public static final String CATEGORY_BAIHUO = "5";
	public static final String CATEGORY_MEISHI = "6";
	public static final String CATEGORY_PEISHI = "7";
	public static final String CATEGORY_MEIZHUANG = "8";
	public static final String CATEGORY_SHUMA = "9";


	/**
	 * Ends with '&', so each endpoint only appends its own m and a parameters;
	 * URL_GET_CATEGORY_DATA, for example, ends in "act=api&m=Tao&a=getList".
	 */
	public static final String URL_BASE                          = "http://www.rebate-shop.example/plugin.php?mod=mobile_app&act=api&";
	public static final String URL_GET_CATEGORY_DATA 	         = URL_BASE + "m=Tao&a=getList";
	public static final String URL_SURE_PUNCH_CARD 				 = URL_BASE + "m=User&a=subQiandao";
	public static final String URL_PUNCH_CARD 					 = URL_BASE + "m=User&a=checkQiandao";
	public static final String URL_NOTIFY_SWITCH 		         = URL_BASE + "m=More&a=filterOrderNotify";//消息提醒开关
	public static final String URL_UPDATE_TOKEN 				 = URL_BASE + "m=Passport&a=checkSessionExpired";//更新token
	public static final String URL_REBATE_CASH 					 = URL_BASE + "m=User&a=subWithdrawRebate";//返利提现
	public static final String URL_MY_HISTORY 					 = URL_BASE + "m=User&a=getWithdrawList";//提现历史
	public static final String URL_CONVERT_TAO 					 = URL_BASE + "m=ConvertTaobao&a=danpin";//单品转淘口令
	public static final String URL_HOME 					     = URL_BASE + "m=Tao&a=getHomeList";//首页列表
	public static final String URL_SEARCH_KEY 					 = URL_BASE + "m=Search&a=keywords";//热门和历史搜索关键字
	public static final String URL_SEARCH 					     = URL_BASE + "m=Search&a=searchByKeyword";//搜索单品信息
	public static final String URL_TAO_SEARCH 					 = URL_BASE + "m=Tao&a=searchTaoByKeyword";//搜索淘口信息
	public static final String URL_APS 					         = URL_BASE + "m=User&a=saveAps";//保存Aps淘宝授权信息
	public static final String URL_BANNER 					     = URL_BASE + "m=Tao&a=getBannerList";//banner图片轮训
	public static final String URL_IS_UPDATE 					 = URL_BASE + "m=More&a=checkUpgrade";//是否有版本更新
	public static final String URL_FEED_BACK					 = URL_BASE + "m=More&a=advise";//意见反馈


	/**
	 * Every endpoint in this block uses m=Passport and differs only in its a value.
	 */
	public static final String URL_LOGIN                         = URL_BASE + "m=Passport&a=loginNormal";
	public static final String URL_LOGIN_THIRD	                 = URL_BASE + "m=Passport&a=loginThird";
	public static final String URL_LOGIN_THIRD_CALLBACK	         = URL_BASE + "m=Passport&a=loginThirdCallback";
	public static final String URL_REGISTER 					 = URL_BASE + "m=Passport&a=register";
	public static final String URL_MODIFY_PWD 					 = URL_BASE + "m=Passport&a=modifyPassword";
	public static final String URL_FWD_PHONE_CODE_CHECK 		 = URL_BASE + "m=Passport&a=checkMobileCode";	//找回密码手机验证码检验
	public static final String URL_FWD_EMAIL_CODE_CHECK 		 = URL_BASE + "m=Passport&a=checkEmailCode";	//找回密码邮箱验证码检验
	public static final String URL_FWD_PHONE 					 = URL_BASE + "m=Passport&a=sendMobileCode";
	public static final String URL_FWD_EMAIL 					 = URL_BASE + "m=Passport&a=sendEmailCode";
	public static final String URL_PHONE_CODE 					 = URL_BASE + "m=Passport&a=sendMobileAuthCode";


	/**
	 * Every endpoint in this block uses m=User except the last two, which use m=More and m=Mall.
	 */
	public static final String URL_MY_CENTER 					 = URL_BASE + "m=User&a=getBaseInfo";//我的中心
	public static final String URL_MY_MONEY 					 = URL_BASE + "m=User&a=getRebateList";//我的返利
	public static final String URL_MY_JI_FEN_BAO 				 = URL_BASE + "m=User&a=getJfbList";//我的集分宝
	public static final String URL_MY_ORDER 					 = URL_BASE + "m=User&a=getOrderList";//我的订单
	public static final String URL_JIFENBAO 					 = URL_BASE + "m=User&a=subWithdrawJifenbao";//集分宝提现
	public static final String URL_MY_INVITE 					 = URL_BASE + "m=User&a=getInviteInfo";//我的邀请
	public static final String URL_INVITE_INFO 					 = URL_BASE + "m=User&a=getInviteList";//我的邀请详情
	public static final String URL_MY_EXCHANGE 					 = URL_BASE + "m=User&a=getExchangeList";//我的兑换
	public static final String URL_MY_SETTING 					 = URL_BASE + "m=User&a=getSecurityInfo";//设置
	public static final String URL_ADVISE_LIST 					 = URL_BASE + "m=More&a=adviseList";//意见反馈列表
	public static final String URL_MALL 					     = URL_BASE + "m=Mall&a=getList";//福利商城


	/**
	 * Three endpoints, all under m=User, whose a values start with bind.
	 */
	public static final String URL_COMMIT_ALIPAY 				 = URL_BASE + "m=User&a=bindAlipay";
	public static final String URL_COMMIT_PHONE 				 = URL_BASE + "m=User&a=bindMobile";
	public static final String URL_EMAIL_BIND 				 	 = URL_BASE + "m=User&a=bindEmail";

}
