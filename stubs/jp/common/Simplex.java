// ホストフレームワーク jp.common の代替（スタンドイン）。本物は入手できないため、
// このプロジェクトが呼ぶメンバーだけを持つ。
package jp.common;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * メインクラスの基底クラス
 */
public abstract class Simplex{

	/**
	 * パッケージ名の最後の部分と同名のユニットを生成して起動し、
	 * 標準入力の各行をホストのコマンドとして実行する
	 */
	public static void main(Simplex simMain){
		try{
			String strPackage = simMain.getClass().getPackage().getName();
			String strUnit = new StringBuffer(strPackage).append(".").append(strPackage.substring(strPackage.lastIndexOf('.') + 1)).toString();
			UnitBaseCtrl unit = (UnitBaseCtrl)Class.forName(strUnit).getDeclaredConstructor().newInstance();
			unit.doAction();

			BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			String strLine;
			while((strLine = reader.readLine()) != null){
				UnitBaseCtrl.JpCommandRunning(strLine);
			}
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}
}
