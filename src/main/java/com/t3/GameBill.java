/*
 * Runs in-app purchases through the Purchase SDK and applies each bought item to the game's state.
 * Callers use bill(index), which moves to the main looper; onBill maps the index to a pay code and
 * order options, and the six-argument bill either asks for confirmation in a dialog or orders at
 * once. The shared isBilling flag and curIndex carry one pending order to the listener, which
 * sends the result to onSuccess or onFail. init must run first so that purchase and
 * purchaseListener exist. Items that cannot be bought twice are remembered in SharedPreferences
 * under the key "iap:" plus their index.
 */
package com.t3;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.miterix.xingyu.Main;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class GameBill 
{
	/**
	 * Index of the order in flight; the listener's result carries no index, so onSuccess and
	 * onFail read it from here.
	 */
	static String curIndex;
	/**
	 * True from the moment an order starts until its result, a cancel or a back key clears it, so
	 * only one order runs at a time.
	 */
	static boolean isBilling = false;
	static ProgressDialog progressDialog;
	static Purchase purchase;
	static OnPurchaseListener purchaseListener;
	static SharedPreferences storer;
	
	public static void init()
	{		
		purchase = Purchase.getInstance();
		String appID = "YOUR_APP_ID";
		String appKey = "YOUR_APP_KEY";
		purchase.setAppInfo(appID, appKey);

		// Serves both the init call and every order; the progress dialog shown by init or by an
		// order is closed in these callbacks.
		purchaseListener = new OnPurchaseListener() {
			//订购结果回调
			public void onBillingFinish(int returnCode,
					HashMap returnObject) {
				dismissProgressDialog();
				
				// Drops results that arrive when no order is pending, so onSuccess or onFail
				// cannot run twice for one order.
				if ( isBilling == false )
					return;
				isBilling = false;				
				// Codes 102 and 104 both grant the item, with 104 first showing a toast. Code 401
				// fails without a toast, and any other code shows a toast and fails.
				if (returnCode == 102){
					onSuccess(curIndex);
				} else if (returnCode == 104) {
					showToast("尊敬的用户，您已经购买了此商品，无需再次购买，我们已经为您重新激活了此商品。");
					onSuccess(curIndex);
				} else if (returnCode == 401) {
					onFail(curIndex);
				} else {
					showToast("尊敬的用户，本次购买未成功，请检查手机卡或者网络，稍后再试。");
					onFail(curIndex);
				}			
			}
			public void onInitFinish(int returnCode) {
				dismissProgressDialog();
			}
			public void onQueryFinish(int returnCode, HashMap returnObject) {
				dismissProgressDialog();
			}
			public void onUnsubscribeFinish(int returnCode) {
			}
			public void onBeforeApply() { 
			}
			public void onAfterApply() { 
			}
			public void onBeforeDownload() { 
			}
			public void onAfterDownload() {
			}
		};
		
		purchase.init(MainGame.d_activity, purchaseListener);
		showProgressDialog("请稍候.....");
	}
	
	protected static void bill( String tip, String index, String payCode, int orderCount, boolean nextCycle, boolean isRepeat )
	{				
		// For items with isRepeat false, a stored flag skips the SDK entirely. For example, once
		// "iap:000" is true, bill for "000" goes straight to onSuccess.
		if ( isRepeat == false && isActived(index) )
		{				
			onSuccess( index );
			return;
		}
		
		if ( isBilling == true )
		{
			showToast("正在进行其他操作,请稍候再试.");
			return;
		}				
		// Set before any dialog or order so that a second tap is refused, and before the result
		// arrives so the listener does not drop it.
		isBilling = true;		
		curIndex = index;		
		
		if ( tip != null )
		{
			android.app.AlertDialog dialog;  
			dialog = new android.app.AlertDialog.Builder(MainGame.d_activity)    
					.setTitle("提示")
					.setMessage(tip)

					.setNeutralButton("确定", new android.content.DialogInterface.OnClickListener() {  							
						@Override
						public void onClick(DialogInterface dialog, int which) {
							purchase.order(MainGame.d_activity, payCode, orderCount, nextCycle, purchaseListener);	
							showProgressDialog("请稍候.....");
						}
					})
					.setNegativeButton("取消", new AlertDialog.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							isBilling = false;
							onFail(curIndex);
						}
					})	
					.setOnKeyListener( new AlertDialog.OnKeyListener()
					{

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							// Acts only on key release, and only for back or search, which count
							// as a cancel. Other keys return false so the dialog handles them as
							// usual.
							if ( event.getAction() == KeyEvent.ACTION_UP )
							{
								if ( keyCode == KeyEvent.KEYCODE_SEARCH ||  keyCode == KeyEvent.KEYCODE_BACK )
								{
									dialog.dismiss();
									isBilling = false;
									onFail( curIndex );
									return true;
								} 
							}
							return false;
						}	
					})
					.create();  
			// With outside touches ignored, the only ways out are the two buttons and the keys
			// above, and each of them settles isBilling.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();				
		} else {

			purchase.order(MainGame.d_activity, payCode, orderCount, nextCycle, purchaseListener);	
			showProgressDialog("请稍候.....");
		}				
	}
	
	public static void bill( final String index )
	{ 						
		// Dialogs and toasts must be built on the main thread, so the work is posted there
		// whatever thread calls this.
		Handler handler = new Handler(Looper.getMainLooper());
	    handler.post(new Runnable() {
	        public void run() {
	        	onBill( index );	   
	        }
	    });     		
	}

	public static void showToast( String str )
	{
		android.widget.Toast.makeText(MainGame.d_activity, str, android.widget.Toast.LENGTH_SHORT).show(); 
	}

	public static void showProgressDialog(String msg) {
		// Created once and reused. While it is showing, a new message is not applied.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(MainGame.d_activity);
			progressDialog.setIndeterminate(true);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.setMessage(msg);
			// Any exception from show() is printed and swallowed, so billing goes on without the
			// spinner.
			try {
				progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void dismissProgressDialog() {
		if ((progressDialog != null) && (progressDialog.isShowing()))
			progressDialog.dismiss();
	}	
	
	public static void active( String index )
	{
		// Loaded on first use by either this method or isActived, then shared by both; mode 0 is
		// private to the app.
		if ( storer == null )
			storer = MainGame.d_activity.getSharedPreferences("LocalStore", 0);			
		SharedPreferences.Editor storerEditor = storer.edit();
		storerEditor.putBoolean("iap:" + index, true);
		storerEditor.commit();	
	}
	
	public static boolean isActived( String index )
	{
		if ( storer == null )
			storer = MainGame.d_activity.getSharedPreferences("LocalStore", 0);			
		return storer.getBoolean("iap:" + index, false);
	}
		
	protected static void onBill( String index )
	{		
		// maps each item index to its pay code; the last flag allows buying again
		if ( index.equals("000") ) {
			// Only "000" shows a confirmation dialog. Indexes 001, 002, 007, 008 and 009 pass
			// isRepeat true and can be bought again; an index not listed here does nothing.
			bill("只需4元，激活正版，即可开启全部星球关卡。", index, "30000632800701", 1, false, false);
		} else if ( index.equals("001") ) {
			bill(null, index, "30000632800702", 1, false, true);
		} else if ( index.equals("002") ) {
			bill(null, index, "30000632800703", 1, false, true);
		} else if ( index.equals("003") ) {
			bill(null, index, "30000632800704", 1, false, false);
		} else if ( index.equals("004") ) {
			bill(null, index, "30000632800705", 1, false, false);
		} else if ( index.equals("005") ) {
			bill(null, index, "30000632800706", 1, false, false);
		} else if ( index.equals("006") ) {
			bill(null, index, "30000632800707", 1, false, false);
		} else if ( index.equals("007") ) {
			bill(null, index, "30000632800708", 1, false, true);
		} else if ( index.equals("008") ) {
			bill(null, index, "30000632800709", 1, false, true);
		} else if ( index.equals("009") ) {
			bill(null, index, "30000632800710", 1, false, true);
		}		
	}
	
	protected static void onSuccess( String index )
	{
		// Only the "000" branch calls active, so its later purchases return early in bill. The
		// other guarded branches apply their effect only while their flag is unset.
		if ( index.equals("000") ) {
			if ( isActived("000") == false )
			{
				active( "000" );
				
				tt.hadBuyTongGuan = true;			
				tt.jieSuoNum = 5;
				Main.date.fastPutInt("jieSuoNum", tt.jieSuoNum);				
				Main.date.fastPutBoolean("hadBuyTongGuan", tt.hadBuyTongGuan);
				
				showToast("激活游戏成功!");	
			}					
		} else if ( index.equals("001") ) {	
			if ( isActived("001") == false )
			{					
				showToast("已升至满级!");
				tt.firePowerLv = 9;
				tt.hpNumLv = 9;
				Main.date.fastPutInt("firePowerLv", tt.firePowerLv);
				Main.date.fastPutInt("hpNumLv", tt.hpNumLv);
				t3.sceneMgr.getScene("lvtomax").back2Scene("jiku");
			}			
		} else if ( index.equals("002") ) {
			// Adds on every purchase. For example, 500 coins become 10500, and the total is saved
			// at once.
			tt.coinNum += 10000;
			Main.date.fastPutInt("coinNum", tt.coinNum);
			if ( tt.jieMian == 1 )
				t3.sceneMgr.getScene("bujian_nomoney").hide(false);	
		} else if ( index.equals("003") ) {
			if ( isActived("003") == false )
			{
				tt.jieSuoFH = true;
				Main.date.fastPutBoolean("jieSuoFH", tt.jieSuoFH);	
			}			
		} else if ( index.equals("004") ) {
			if ( isActived("004") == false )
			{
				tt.jieSuoLX = true;
				Main.date.fastPutBoolean("jieSuoLX", tt.jieSuoLX);
			}			
		} else if ( index.equals("005") ) {
			if ( isActived("005") == false )
			{
				tt.jieSuoMY = true;
				Main.date.fastPutBoolean("jieSuoMY", tt.jieSuoMY);
			}			
		} else if ( index.equals("006") ) {
			if ( isActived("006") == false )
			{
				tt.hadBuyLJ = true;
				Main.date.fastPutBoolean("hadBuyLJ", tt.hadBuyLJ);
			}			
		} else if ( index.equals("007") ) {
			// Restores one life, returns from the "revive" scene to "game" and adds two to
			// numOfDaZhaoLeft, so 3 becomes 5.
			tt.playerLifes = 1;																				
			t3.sceneMgr.getScene("revive").back2Scene("game");
			tt.numOfDaZhaoLeft += 2;
			Main.date.fastPutInt("numOfDaZhaoLeft", tt.numOfDaZhaoLeft);	
		} else if ( index.equals("008") ) {
			tt.numOfDaZhaoLeft += 5;																				
			t3.sceneMgr.getScene("buji_fire").back2Scene("game");
			Main.date.fastPutInt("numOfDaZhaoLeft", tt.numOfDaZhaoLeft);
		} else if ( index.equals("009") ) {
			tt.numOfDaZhaoRight += 5;																				
			t3.sceneMgr.getScene("buji_protect").back2Scene("game");
			Main.date.fastPutInt("numOfDaZhaoRight", tt.numOfDaZhaoRight);
		}		
	}

	protected static void onFail( String index )
	{
		if ( index.equals("000") ) {			
		} else if ( index.equals("001") ) {
		} 
	}
}
