/*
 * Turns numeric request codes into SMS purchase prompts, a warning toast, a web page or a quit
 * dialog, all handled on one shared handler. init must run first: it stores the activity and
 * builds msgHandler, and sendMessage posts to that handler. Each purchase case calls SMS.checkFee
 * with a fee name, a listener, a fee code string and the prompt texts. On success, the listener
 * changes static fields of tt and writes most of them to Main.date so they persist. When checkFee
 * returns true, a toast reports the item as already paid for.
 */
package com.t3.t3opengl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.miterix.xingyu.Main;
import com.miterix.xingyu.tt;

public class DianXinSdk {
	/**
	 * 游戏购买时消息通知接口
	 */
	public static Handler msgHandler;

	/**
	 * 最低购买时间间隔(单位秒)
	 */
	public static int time4Billing = 5 * 60;// 秒

	/**
	 * Set only by init; every toast, dialog, checkFee call and startActivity call in the handler
	 * uses it, so it is null until init has run.
	 */
	static Activity activity;

	public static void init(Activity _activity) {
		activity = _activity;
		// A Handler built without a Looper binds to the calling thread's looper, so init must be
		// called from a looper thread such as the UI thread. handleMessage then runs on that
		// thread.
		msgHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// msg.what picks the action; any code not listed here skips every case and reaches
				// only super.handleMessage.
				switch (msg.what) {
				case 0: {// 一键领取包 加全通关 加5大招
					String feeName = "领取豪华礼包";
					// This gift case passes false as the final checkFee argument where the other
					// purchases pass true, and it is the only purchase that reacts to
					// cancellation.
					if (SMS.checkFee(feeName,
							activity,
							new SMSListener() {
								@Override
								public void smsOK(String feeDesc) {
									// 计费成功后的相关操作

									Toast.makeText(activity,
											feeDesc + "游戏解锁成功",
											Toast.LENGTH_SHORT).show();
									// Sets the full-clear flag and fixes the unlock count at five,
									// then saves both along with the current values of the five
									// guankaXiao counters; those counters are only written out,
									// not changed here.
									tt.hadBuyTongGuan = true;
									tt.jieSuoNum = 5;
									Main.date.fastPutInt("jieSuoNum",
											tt.jieSuoNum);
									Main.date.fastPutBoolean("hadBuyTongGuan",
											tt.hadBuyTongGuan);
									Main.date.fastPutInt("guankaXiao1Num",
											tt.guankaXiao1Num);
									Main.date.fastPutInt("guankaXiao2Num",
											tt.guankaXiao2Num);
									Main.date.fastPutInt("guankaXiao3Num",
											tt.guankaXiao3Num);
									Main.date.fastPutInt("guankaXiao4Num",
											tt.guankaXiao4Num);
									Main.date.fastPutInt("guankaXiao5Num",
											tt.guankaXiao5Num);
									// The special counts and coins are added to rather than set,
									// so each successful payment stacks: a right count of 3
									// becomes 8, and 1200 coins become 6200.
									tt.numOfDaZhaoRight += 5;
									Main.date.fastPutInt("numOfDaZhaoRight",
											tt.numOfDaZhaoRight);
									tt.numOfDaZhaoLeft += 5;
									Main.date.fastPutInt("numOfDaZhaoLeft",
											tt.numOfDaZhaoLeft);
									tt.coinNum += 5000;
									Main.date.fastPutInt("coinNum", tt.coinNum);
								}

								@Override
								public void smsFail(String feeDesc, int fid) {
								}

								@Override
								public void smsCancel(String feeDesc, int fid) {
									// 取消计费后的相关操作

									if (tt.typeOfSceneToLiBao == 0) {
										t3.sceneMgr.getScene("libao").gotoScene(
												"guanka", false);
									} else if (tt.typeOfSceneToLiBao == 1) {
										t3.sceneMgr.getScene("win").gotoScene(
												"guanka", false);
									} else if (tt.typeOfSceneToLiBao == 2) {
										t3.sceneMgr.getScene("libao").hide(false);
										t3.sceneMgr.getScene("win").gotoScene(
												"guanka", false);
									}
								}
							},
							"0411C0923011022234593511022234502001MC090000000000000000000000000000",
							feeName
									+ ",点击确定将会发送一条4元短信,不含信息费.",
							"发送成功!已成功解锁!", false
				)) {
						Toast.makeText(activity, feeName + "已计过费",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case 110: {//全部管卡解锁之后才能解锁后面的功能
					// The toast is posted to the main looper so it shows on the UI thread, and it
					// uses t3.mainGame as its context rather than the stored activity.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							Toast.makeText(t3.mainGame, "解锁全部管卡，才能解锁此功能！",
									Toast.LENGTH_SHORT).show();
						}
					});
					break;
				}
				case 1: {// 升至满级
					String feeName = "升至满级";
					if (SMS.checkFee(feeName,
							activity,
							new SMSListener() {
								@Override
								public void smsOK(String feeDesc) {
									// 计费成功后的相关操作

									Toast.makeText(activity,
											feeDesc + "已升至满级",
											Toast.LENGTH_SHORT).show();
									// Both levels are assigned 9 outright rather than incremented,
									// so paying again leaves them at 9.
									tt.firePowerLv=9;
									tt.hpNumLv=9;
									Main.date
											.fastPutInt("firePowerLv", tt.firePowerLv);
									Main.date.fastPutInt("hpNumLv", tt.hpNumLv);

								}

								@Override
								public void smsFail(String feeDesc, int fid) {
								}

								@Override
								public void smsCancel(String feeDesc, int fid) {
								}
							},
							"0511C0923011022234593511022234502101MC090000000000000000000000000000",
							"开启"
									+ feeName
									+ ",点击确定将会发送一条5元短信,不含信息费.",
							"发送成功!已升至满级!", true
				)) {
						Toast.makeText(activity, feeName + "已计过费",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case 2: {// 立即获得水晶10000枚
					String feeName = "立即获得水晶10000枚";
					if (SMS.checkFee(feeName,
							activity,
							new SMSListener() {
								@Override
								public void smsOK(String feeDesc) {
									// 计费成功后的相关操作

									Toast.makeText(activity,
											feeDesc + "计费成功", Toast.LENGTH_SHORT)
											.show();
									// Each success adds 10000, so a balance of 2500 becomes 12500,
									// and the new total is saved under the same key the gift case
									// uses.
									tt.coinNum += 10000;
									Main.date.fastPutInt("coinNum", tt.coinNum);
								}

								@Override
								public void smsFail(String feeDesc, int fid) {
								}

								@Override
								public void smsCancel(String feeDesc, int fid) {
								}
							},
							"0511C0923011022234593511022234502201MC090000000000000000000000000000",
							"开启"
									+ feeName
									+ ",点击确定将会发送一条5元短信,不含信息费.",
							"发送成功!已获得水晶10000枚!", true
				)) {
						Toast.makeText(activity, feeName + "已计过费",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case 3: {// 立即获得凤凰号
					String feeName = "立即获得凤凰号";
					if (SMS.checkFee(feeName,
							activity,
							new SMSListener() {
								@Override
								public void smsOK(String feeDesc) {
									// 计费成功后的相关操作

									Toast.makeText(activity,
											feeDesc + "计费成功", Toast.LENGTH_SHORT)
											.show();
									// The unlock flag is saved under a key spelled the same as the
									// field, matching the pattern the other cases use for their
									// saved values.
									tt.jieSuoFH = true;
									Main.date.fastPutBoolean("jieSuoFH",
											tt.jieSuoFH);
								}

								@Override
								public void smsFail(String feeDesc, int fid) {
								}

								@Override
								public void smsCancel(String feeDesc, int fid) {
								}
							},
							"0511C0923011022234593511022234502301MC090000000000000000000000000000",
							"开启"
									+ feeName
									+ ",点击确定将会发送一条5元短信,不含信息费.",
							"发送成功!恭喜获得凤凰号!", true
				)) {
						Toast.makeText(activity, feeName + "已计过费",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case 4: {// 立即获得蓝羿号
					String feeName = "立即获得蓝羿号";
					if (SMS.checkFee(feeName,
							activity,
							new SMSListener() {
								@Override
								public void smsOK(String feeDesc) {
									// 计费成功后的相关操作

									Toast.makeText(activity,
											feeDesc + "计费成功", Toast.LENGTH_SHORT)
											.show();
									tt.jieSuoLX = true;
									Main.date.fastPutBoolean("jieSuoLX",
											tt.jieSuoLX);
								}

								@Override
								public void smsFail(String feeDesc, int fid) {
								}

								@Override
								public void smsCancel(String feeDesc, int fid) {
								}
							},
							"1011C0923011022234593511022234502401MC090000000000000000000000000000",
							"开启"
									+ feeName
									+ ",点击确定将会发送一条10元短信,不含信息费.",
							"发送成功!恭喜获得蓝羿号!", true
				)) {
						Toast.makeText(activity, feeName + "已计过费",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case 5: {// 立即获得梦魇号
					String feeName = "立即获得梦魇号";
					if (SMS.checkFee(feeName,
							activity,
							new SMSListener() {
								@Override
								public void smsOK(String feeDesc) {
									// 计费成功后的相关操作

									Toast.makeText(activity,
											feeDesc + "计费成功", Toast.LENGTH_SHORT)
											.show();
									tt.jieSuoMY = true;
									Main.date.fastPutBoolean("jieSuoMY",
											tt.jieSuoMY);
								}

								@Override
								public void smsFail(String feeDesc, int fid) {
								}

								@Override
								public void smsCancel(String feeDesc, int fid) {
								}
							},
							"1511C0923011022234593511022234502501MC090000000000000000000000000000",
							"开启"
									+ feeName
									+ ",点击确定将会发送一条15元短信,不含信息费.",
							"发送成功!恭喜获得梦魇号!", true
				)) {
						Toast.makeText(activity, feeName + "已计过费",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case 6: {// 立即获得无人机
					String feeName = "立即获得无人机，永久拥有";
					if (SMS.checkFee(feeName,
							activity,
							new SMSListener() {
								@Override
								public void smsOK(String feeDesc) {
									// 计费成功后的相关操作

									Toast.makeText(activity,
											feeDesc + "计费成功", Toast.LENGTH_SHORT)
											.show();
									// Only the in-memory flag is set in this callback; nothing is
									// written to Main.date here.
									tt.hadBuyLJ = true;
								}

								@Override
								public void smsFail(String feeDesc, int fid) {
								}

								@Override
								public void smsCancel(String feeDesc, int fid) {
								}
							},
							"0511C0923011022234593511022234502601MC090000000000000000000000000000",
							"开启"
									+ feeName
									+ ",点击确定将会发送一条5元短信,不含信息费.",
							"发送成功!已装备无人机!", true
				)) {
						Toast.makeText(activity, feeName + "已计过费",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case 7: {// 立即复活继续当前关卡
					String feeName = "立即复活继续当前关卡";
					if (SMS.checkFee(feeName,
							activity,
							new SMSListener() {
								@Override
								public void smsOK(String feeDesc) {
									// 计费成功后的相关操作

									Toast.makeText(activity,
											feeDesc + "计费成功", Toast.LENGTH_SHORT)
											.show();
									// Reviving sets lives to exactly 1, returns from the revive
									// scene to game, and adds two left specials. Only the specials
									// count is saved; playerLifes is not written to Main.date.
									tt.playerLifes = 1;
									t3.sceneMgr.getScene("revive").back2Scene(
											"game");
									tt.numOfDaZhaoLeft += 2;
									Main.date.fastPutInt("numOfDaZhaoLeft",
											tt.numOfDaZhaoLeft);
								}

								@Override
								public void smsFail(String feeDesc, int fid) {
								}

								@Override
								public void smsCancel(String feeDesc, int fid) {
								}
							},
							"0211C0923011022234593511022234502701MC090000000000000000000000000000",
							"开启"
									+ feeName
									+ ",点击确定将会发送一条2元短信,不含信息费.",
							"发送成功!复活成功!", true
				)) {
						Toast.makeText(activity, feeName + "已计过费",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case 8: {// 立即获得5个终极火力
					String feeName = "立即获得5个终极火力";
					if (SMS.checkFee(feeName,
							activity,
							new SMSListener() {
								@Override
								public void smsOK(String feeDesc) {
									// 计费成功后的相关操作

									Toast.makeText(activity,
											feeDesc + "计费成功", Toast.LENGTH_SHORT)
											.show();
									tt.numOfDaZhaoLeft += 5;
									// The count is raised before the scene switch, so the game
									// scene resumes with the five extra specials already added.
									// Only the count is saved afterwards.
									t3.sceneMgr.getScene("buji_fire").back2Scene("game");
									Main.date.fastPutInt("numOfDaZhaoLeft",
											tt.numOfDaZhaoLeft);
								}

								@Override
								public void smsFail(String feeDesc, int fid) {
								}

								@Override
								public void smsCancel(String feeDesc, int fid) {
								}
							},
							"0211C0923011022234593511022234502801MC090000000000000000000000000000",
							"开启"
									+ feeName
									+ ",点击确定将会发送一条2元短信,不含信息费.",
							"发送成功!获得5个终极火力!", true
				)) {
						Toast.makeText(activity, feeName + "已计过费",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case 9: {// 立即获得5个核能护盾
					String feeName = "立即获得5个核能护盾";
					if (SMS.checkFee(feeName,
							activity,
							new SMSListener() {
								@Override
								public void smsOK(String feeDesc) {
									// 计费成功后的相关操作

									Toast.makeText(activity,
											feeDesc + "计费成功", Toast.LENGTH_SHORT)
											.show();
									tt.numOfDaZhaoRight += 5;
									// Mirrors the fire case for the right-hand count: it adds
									// five, returns from buji_protect to game, then saves the new
									// total.
									t3.sceneMgr.getScene("buji_protect").back2Scene("game");
									Main.date.fastPutInt("numOfDaZhaoRight",
											tt.numOfDaZhaoRight);
								}

								@Override
								public void smsFail(String feeDesc, int fid) {
								}

								@Override
								public void smsCancel(String feeDesc, int fid) {
								}
							},
							"0211C0923011022234593511022234502901MC090000000000000000000000000000",
							"开启"
									+ feeName
									+ ",点击确定将会发送一条2元短信,不含信息费.",
							"发送成功!获得5个核能护盾!", true
				)) {
						Toast.makeText(activity, feeName + "已计过费",
								Toast.LENGTH_SHORT).show();
					}
					break;
				}
				// Opens the address through an ACTION_VIEW intent, which leaves the choice of
				// viewer to the system; this uses the stored activity, so init must have run.
				case 998: {
					String url = "http://wapgame.189.cn";
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					activity.startActivity(intent);
				}
					// The break sits outside the case block's braces but still ends case 998.
					break;
				// Shows a confirmation dialog rather than quitting at once, so the player can back
				// out.
				case 886:

					// The negative button only dismisses the dialog. The neutral button finishes
					// the stored activity.
					new AlertDialog.Builder(activity)
							.setTitle("退出游戏")
							.setMessage("是否退出游戏?")
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									})
							.setNeutralButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											activity.finish();// 退出游戏

										}
									}).show();
					break;
				}
				// Runs after every case and after any unknown code, and takes no action beyond the
				// base Handler behaviour.
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * 发送购买相关消息
	 * 
	 * @param what 消息类型
	 */
	public static void sendMessage(int what) {
		// Builds a message that carries only the code; the handler processes it later on its own
		// looper thread, after sendMessage has returned.
		Message msg = new Message();
		msg.what = what;
		// If init has not run, msgHandler is null and this call throws a NullPointerException.
		msgHandler.sendMessage(msg);
	}
}
