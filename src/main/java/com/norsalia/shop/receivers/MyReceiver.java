/*
 * Receives JPush broadcasts and acts according to the intent action. When a notification arrives,
 * it parses the JSON extra into a JpushValueBean; for call-rider, new-order and auto-pick-order
 * types it starts PlayMusicService with that type, and for auto-pick-order it also requests the
 * order's print data. The network callback reports its outcome to mHandler, which prints through a
 * WiFi or Bluetooth printer chosen by appType or shows a toast. When a notification is opened, the
 * type selects an activity to start, passing relId under a key that depends on the type. The
 * context field is refreshed on each broadcast and read later by the handler and print.
 */
package com.norsalia.shop.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.btprinter.BluetoothService;
import com.xfxd.business.R;
import com.norsalia.shop.activitys.activity.FreeDeliveryAct;
import com.norsalia.shop.activitys.activity.NewReduceAct;
import com.norsalia.shop.activitys.group.SattleManageAct;
import com.norsalia.shop.activitys.group.TOrderslAct;
import com.norsalia.shop.activitys.home.FeedBackAct;
import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.norsalia.shop.activitys.home.MessageDetailAct;
import com.norsalia.shop.activitys.home.UserAppriseAct;
import com.norsalia.shop.activitys.order.OrderDetailAct;
import com.norsalia.shop.activitys.order.SettlementAct;
import com.norsalia.shop.activitys.printer.PrintTools;
import com.norsalia.shop.beans.JpushValueBean;
import com.norsalia.shop.beans.PrintDataResult;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.services.PlayMusicService;
import com.norsalia.shop.tools.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * JPush 推送接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	/**
	 * Kept so the asynchronous path (mHandler, then print) can still show toasts and reach the
	 * printer after onReceive has returned; each broadcast overwrites it.
	 */
	private Context context;
	/**
	 * Codes compared with JpushValueBean.getType() after it is parsed as an int. The arrival
	 * branch acts only on 6, 12 and 21, while the opened branch handles the rest of the listed
	 * codes.
	 */
	private static final int JPUSH_ORDER_WAIMAI = 1;//外卖新订单
	private static final int JPUSH_ORDER_TUANGOU = 2;//团购新订单
	private static final int JPUSH_APPRISE_WAIMAI = 3;//外卖用户评价
	private static final int JPUSH_APPRISE_TUANGOU = 4;//团购用户评价
	private static final int JPUSH_CD = 6;// 呼叫骑手
	private static final int JPUSH_TUANGOU_COUPON = 7;//团购券消息
	private static final int JPUSH_JIESUAN = 9;//结算消息
	private static final int JPUSH_SHFK = 8;//商户反馈，商户反馈信息回复
	private static final int JPUSH_SHENHE = 10;//商户审核
	private static final int JPUSH_ACTIVITY = 11;//活动
	private static final int JPUSH_NEWORDER = 12;// 新订单
	private static final int JPUSH_FREE_DELIVERY = 16;
	private static final int JPUSH_OTHER_NOTIFY = 15;
	public static final int JPUSH_AUTO_PICKORDER = 21;
	private static final int JPUSH_TUANGOU_JIESUAN = 13;//团购结算

	/**
	 * Message codes sent from the print-data request to mHandler. GET_FAIL covers a transport
	 * error, a non-successful response and an empty body.
	 */
	private static final int GET_SUCCESS = 0;
	private static final int GET_FAIL = -1;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		this.context = context;
		Log.d(TAG, "onReceive - " + intent.getAction());

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			// Acts only when the intent carries extras; the payload is the JSON string stored
			// under the EXTRA key.
			if (!bundle.isEmpty()){
				String jpushStr = bundle.getString("cn.jpush.android.EXTRA");
				JpushValueBean jpushValueBean = JSON.parseObject(jpushStr, JpushValueBean.class);
				if (jpushValueBean != null){
					// A missing or empty type becomes -1, which matches no case, so no sound plays
					// and nothing is fetched.
					int jpushType = Integer.parseInt(TextUtils.isEmpty(jpushValueBean.getType()) ? "-1" : jpushValueBean.getType());
					// 呼叫骑手和新订单播放本地提示音
					switch (jpushType){
						// Codes 6 and 12 share this body and start PlayMusicService with the
						// numeric type in the "type" extra.
						case JPUSH_CD:
						case JPUSH_NEWORDER: {
							Intent musicIntent = new Intent(context, PlayMusicService.class);
							musicIntent.putExtra("type", jpushType);
							context.startService(musicIntent);
							break;
						}

						// Starts the same sound service, then fetches print data for relId;
						// printing happens later, once mHandler receives the result.
						case JPUSH_AUTO_PICKORDER: {
							Intent musicIntent = new Intent(context, PlayMusicService.class);
							musicIntent.putExtra("type", jpushType);
							context.startService(musicIntent);
							String orderId = jpushValueBean.getRelId();
							//自动接单 获取订单信息并打印
							getOrderPrintData(orderId);
							break;
						}
					}
				}
			}
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			if (!bundle.isEmpty()) {
				String jsonStr = bundle.getString("cn.jpush.android.EXTRA");
				JpushValueBean jpushValueBean = JSON.parseObject(jsonStr, JpushValueBean.class);
				// A missing payload or an empty type skips navigation entirely.
				if (jpushValueBean != null && !TextUtils.isEmpty(jpushValueBean.getType())){
					// Each case starts its activity with FLAG_ACTIVITY_NEW_TASK, which Android
					// requires when the starting context is not an Activity, as it is in a
					// receiver.
					switch (Integer.parseInt(jpushValueBean.getType())) {

						case JPUSH_ORDER_WAIMAI://跳转到外卖详情页面
							Bundle wmBundle = new Bundle();
							wmBundle.putString("orderId", jpushValueBean.getRelId());
							Intent wmIntent = new Intent(context, OrderDetailAct.class);
							wmIntent.putExtras(wmBundle);
							wmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(wmIntent);
							break;
						// Codes 2 and 7 both open TOrderslAct with no extras.
						case JPUSH_ORDER_TUANGOU://跳转到团购
							Intent ttintent = new Intent(context, TOrderslAct.class);
							ttintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(ttintent);
							break;
						case JPUSH_APPRISE_WAIMAI://跳转到外卖评价
							Intent appriseIntent = new Intent(context, UserAppriseAct.class);
							appriseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(appriseIntent);
							break;
						case JPUSH_APPRISE_TUANGOU://跳转到团购评价
							// Uses the group package's UserAppriseAct, not the one imported from
							// the home package used for code 3.
							Intent groupAppriseIntent = new Intent(context, com.norsalia.shop.activitys.group.UserAppriseAct.class);
							groupAppriseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(groupAppriseIntent);
							break;
						case JPUSH_TUANGOU_COUPON:// 团购券消息
							Intent couponIntent = new Intent(context, TOrderslAct.class);
							couponIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(couponIntent);
							break;
						case JPUSH_SHFK:// 意见反馈
							Intent feedBackIntent = new Intent(context, FeedBackAct.class);
							feedBackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(feedBackIntent);
							break;

						case JPUSH_JIESUAN:// 结算消息
							Intent settleIntent = new Intent(context, SettlementAct.class);
							settleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(settleIntent);
							break;

						case JPUSH_ACTIVITY:// 活动消息
							Intent actIntent = new Intent(context, NewReduceAct.class);
							Bundle actBundle = new Bundle();
							actBundle.putString("shopActId", jpushValueBean.getRelId());
							actIntent.putExtras(actBundle);
							actIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(actIntent);
							break;

						// Codes 1, 12 and 21 all open OrderDetailAct, passing relId under
						// "orderId".
						case JPUSH_NEWORDER:// 新订单消息
							Bundle newBundle = new Bundle();
							newBundle.putString("orderId", jpushValueBean.getRelId());
							Intent newIntent = new Intent(context, OrderDetailAct.class);
							newIntent.putExtras(newBundle);
							newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(newIntent);
							break;

						case JPUSH_FREE_DELIVERY:// 免配送活动
							Intent freeIntent = new Intent(context, FreeDeliveryAct.class);
							Bundle freeBundle = new Bundle();
							freeBundle.putString("shopActId", jpushValueBean.getRelId());
							freeIntent.putExtras(freeBundle);
							freeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(freeIntent);
							break;

						case JPUSH_OTHER_NOTIFY:// 消息中心
							Bundle messageBundle = new Bundle();
							messageBundle.putString("messageId", jpushValueBean.getRelId());
							Intent messageIntent = new Intent(context, MessageDetailAct.class);
							messageIntent.putExtras(messageBundle);
							messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(messageIntent);
							break;

						case JPUSH_TUANGOU_JIESUAN:// 团购结算
							Intent groupSettleIntent = new Intent(context, SattleManageAct.class);
							groupSettleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(groupSettleIntent);
							break;

						case JPUSH_AUTO_PICKORDER:// 自动接单订单
							Bundle autoBundle = new Bundle();
							autoBundle.putString("orderId", jpushValueBean.getRelId());
							Intent autoIntent = new Intent(context, OrderDetailAct.class);
							autoIntent.putExtras(autoBundle);
							autoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(autoIntent);
							break;
					}
				}
			}
		}else {
			// REGISTRATION and MESSAGE_RECEIVED match the branches above but do nothing; any other
			// action is only logged.
			Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	//获取订单打印数据
	private void getOrderPrintData(String orderId){
		Map<String, String> params = new HashMap<>();
		// The only parameter is the order id, posted with module "order" and command
		// "queryOrderPrint".
		params.put("orderId", orderId);
		OkHttpUtils.getInstance().doPost("https://read.example/interface/cmd/", "order", "queryOrderPrint", params, new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Every outcome is passed to mHandler, so toasts and printing run on the handler's
				// thread rather than inside this callback.
				mHandler.sendEmptyMessage(GET_FAIL);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// On success the body is read once as a string; an empty body reports GET_FAIL,
				// otherwise it is parsed into a PrintDataResult and sent as msg.obj.
				if (response.isSuccessful()){
					String rv = response.body().string();
					if (!TextUtils.isEmpty(rv)){
						Message msg = mHandler.obtainMessage();
						msg.what = GET_SUCCESS;
						msg.obj = JSON.parseObject(rv, PrintDataResult.class);
						msg.sendToTarget();
					}else {
						mHandler.sendEmptyMessage(GET_FAIL);
					}
				}else {
					// A non-successful response is closed here before GET_FAIL is reported,
					// because its body is never read.
					response.close();
					mHandler.sendEmptyMessage(GET_FAIL);
				}

			}
		});
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this receiver,
	 * since the field is initialised along with the instance.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case GET_SUCCESS://根据打印机类型打印订单
					PrintDataResult data = (PrintDataResult) msg.obj;
					// A resultcode of "0" means the data can be printed; any other code shows
					// resultdesc as a toast.
					if ("0".equals(data.getResultcode())) {
						print(data.getResult());
					} else {
						ToastUtils.getInstance(context).showMessage(data.getResultdesc());
					}
					break;

				case GET_FAIL:
					ToastUtils.getInstance(context).showMessage(R.string.bad_network);
					break;
			}
		}
	};

	//自动接单获取数据后的打印
	private void print(PrintDataResult.PrintDataBean printDataBean){
		// 打印机类型：1，蓝牙；2，wifi
		String appType = printDataBean.getAppType();
		// Defaults to two copies when printTimes is empty; for example, printTimes "3" gives 3
		// copies.
		int printNum = 2;
		if (!TextUtils.isEmpty(appType)){
			if (!TextUtils.isEmpty(printDataBean.getPrintTimes())){
				printNum = Integer.parseInt(printDataBean.getPrintTimes());
			}
			// For WiFi, configinfo must be "host,port" and split into exactly two parts. A value
			// such as "a,b,c" splits into three, so it is skipped without a toast, while a value
			// with no comma shows the not-configured toast.
			if (appType.equals("2")) {// wifi打印机
				String configInfo = printDataBean.getConfiginfo();
				if (!TextUtils.isEmpty(configInfo) && configInfo.contains(",")) {
					String[] configStrs = configInfo.split(",");
					if (configStrs.length == 2) {
						String ipAddress = configStrs[0];
						String ipPort = configStrs[1];
						PrintTools pt = new PrintTools();
						pt.netPrint(context, printDataBean, ipAddress, ipPort, printNum, mHandler);
					}
				} else {
					ToastUtils.getInstance(context).showMessage("网络打印机未配置");
				}
			} else if (appType.equals("1")){// 蓝牙打印机
				// 状态 3：已连接
				if (MainDrawerLayout.mService != null && MainDrawerLayout.mService.getState() == BluetoothService.STATE_CONNECTED){
					PrintTools pt = new PrintTools();
					pt.bluetoothPrint(context, printDataBean, MainDrawerLayout.mService, printNum, mHandler);
				}else {
					ToastUtils.getInstance(context).showMessage("蓝牙打印机未连接");
				}

			}else if (appType.equals("3")){

			}
		}else {
			// An empty appType means no printer type is set, so the user is shown the
			// set_print_str prompt instead of printing.
			ToastUtils.getInstance(context).showMessage(R.string.set_print_str);
		}
	}
}
