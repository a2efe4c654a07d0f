/*
 * Starts the program by passing a new boot instance to the inherited main overload.
 */
package jp.dralefen.emap;

import jp.common.Simplex;

/**
 * ＥａｓｙＭａｐ_light本体メインクラス
 */
public class boot extends Simplex{
	/**
	 * スタティックファンクション
	 */
	public static void main(String[] args){
		boot util = new boot();
		main(util);
	}
}
