// ホストフレームワーク jp.common の代替（スタンドイン）。本物は入手できないため、
// このプロジェクトが呼ぶメンバーだけを持つ。
package jp.common;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ユニットの基底クラス
 */
public abstract class UnitBaseCtrl{

	// ホストが実行中のユニット
	private static UnitBaseCtrl myUnit;
	private static final Pattern patMkdir = Pattern.compile("jp\\.common\\.mkdir\\('([^']*)'\\);");
	private static final Pattern patSetString = Pattern.compile("jp\\.common\\.setString\\('([^']*)','([^']*)'\\);");

	private UnitDetailBean myUdb = new UnitDetailBean();

	/**
	 * コンストラクタ：このユニットを実行中のユニットにする
	 */
	public UnitBaseCtrl(){
		myUnit = this;
	}

	public UnitDetailBean getUnitDetail(){
		return myUdb;
	}

	/**
	 * ホストから起動時に呼ばれる
	 */
	public void doAction(){
	}

	/**
	 * 登録したキーの値が変更された時にホストから呼ばれる
	 */
	public void UnitInterfaceListener(String strCngDataKey){
	}

	/**
	 * ホスト言語のコマンドを一つ実行
	 */
	public static void JpCommandRunning(String strCommand){
		Matcher matMkdir = patMkdir.matcher(strCommand.trim());
		Matcher matSet = patSetString.matcher(strCommand.trim());
		if(matMkdir.matches()){
			// フォルダ作成
			new File(matMkdir.group(1)).mkdirs();
			return;
		}
		if(!matSet.matches()){
			System.err.println(new StringBuffer("読めないコマンド：").append(strCommand).toString());
			return;
		}
		String strKey = matSet.group(1);
		System.out.println(new StringBuffer(strKey).append("=").append(matSet.group(2)).toString());
		if(myUnit != null){
			myUnit.myUdb.setString(strKey, matSet.group(2));
			// リスナー登録されたキーのみユニットに通知
			if(Boolean.TRUE.equals(myUnit.myUdb.hashValue.get(strKey + ".UnitInterfaceListener"))){
				myUnit.UnitInterfaceListener(strKey);
			}
		}
		if("SystemExit".equals(strKey)){
			System.exit(0);
		}
	}
}
