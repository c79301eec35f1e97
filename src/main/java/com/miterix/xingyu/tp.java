/*
 * Holds the scene codes, the one fighter code and the achievement flags as statics. The codes are
 * distinct ints that are compared with tt.codeOfScene; prop, for example, checks for PLAYERYANSHI
 * to tell the shop preview from play. The achievement booleans are not final and start false.
 */
package com.miterix.xingyu;

/**
 * Scene codes compared with tt.codeOfScene, the player type codes and the achievement flags.
 */
public class tp {
	//场景代码
	public static final int TITLE = 1;
	public static final int HELP = 2;
	public static final int ABOUT = 3;
	public static final int SHIP = 4;
	public static final int GUANKA = 5;
	public static final int GUANKAJIESHAO = 6;
	public static final int NANDUJIESHAO = 7;
	public static final int GAME = 8;
	public static final int PAUSE = 9;
	public static final int REVIVE = 10;
	public static final int BUJI_FIRE = 11;
	public static final int BUJI_PROTECT = 12;
	public static final int JIKU = 13;
	public static final int LVTOMAX = 14;
	public static final int ZHANJI = 15;
	public static final int PLAYERYANSHI = 16;
	public static final int BUJIAN = 17;
	public static final int BUJIAN_BUY = 18;
	public static final int BUJIAN_NOMONEY = 19;
	public static final int MESSAGE = 20;
	public static final int MESSAGE_SELL = 21;
	public static final int CHENGJIU = 22;
	public static final int BUYGAME = 23;

	//战机
	public static final int PLAYER1 = 1;

	//成就
	public static boolean FIRSTWIN;
	/**
	 * Because these flags are non-final statics, Driver's snapshot puts them back to false on each
	 * start.
	 */
	public static boolean KILLBOSSFIRST;
	public static boolean PASSJUEJINGFIRST;
	public static boolean PASSALLSTAR;
	public static boolean LVFIVE;
	public static boolean LVMAX;
	public static boolean NUMOFKILLNPC100;
	public static boolean NUMOFKILLNPC500;
	public static boolean NUMOFKILLNPC1000;
	public static boolean BUYENGINEFIRST;
	public static boolean ONLINETIME60;
	public static boolean ONLINETIME180;
	public static boolean GOTHROUGHALLSTAR;
}
