package jp.dralefen.emap;

import jp.common.UnitBaseCtrl;
import jp.common.UnitDetailBean;

/**
 * 地図表示ユニット
 * <P>
 * 地図編集用JunkPageコンポーネント<br>
 * 必須のUnit状態保管変数は、以下
 *	MapData.UnitInterfaceListener = true
 *	UnitName = xxxx
 *	MapData = ''
 */
public class emap extends UnitBaseCtrl{

	private static UnitDetailBean myUdb;
	// メインフレーム
	private static MapFrame MyFrame;

	/**
	 * コンストラクタ
	 */
	public emap(){
		// Declares the unit name and registers interest in MapData changes, which is what routes
		// changes to UnitInterfaceListener.
		myUdb = this.getUnitDetail();

		myUdb.setString("UnitName",	"EasyMap light");
		myUdb.setboolean("MapData.UnitInterfaceListener",true);
	}
	/**
	 * 新規作成
	 * <p>
	 * ソフト起動時及びマップ情報の編集時に実行<br>
	 * 地図編集ウィンドウ描写までの役割
	 */
	public void doAction(){
		// nullの場合新規作成
		if(MyFrame == null){
			// The frame is static and created only once. Later calls reuse the same window.
			MyFrame = new MapFrame();
		}

		// 画像ディレクトリを作成
		JpCommandRunning(new StringBuffer("jp.common.mkdir('").append(MapFrame.strImageDir).append("');").toString());

		// メインフレームを実行
		MyFrame.main();
	}

	/**
	 * 外部からの引数を参照
	 * <P>
	 * マップ情報が変更された場合に実行<br>
	 * PlugInエンティティの仕様変更に対するリスナー。<br>
	 *
	 */
	public void UnitInterfaceListener(String strCngDataKey){
		// マップデータの変更が行われた場合
		if("MapData".equals(strCngDataKey)){
			// 変更後のマップデータを取得
			String strMapData = myUdb.getString("MapData");
			// マップ情報の設定
			setMapData(strMapData);
		}
	}

	/**
	 * マップ情報の展開
	 * <P>
	 * マップ情報の設定。<br />
	 * マルチスレッド対応<br>
	 *
	 */
	public static void setMapData(String strMapData){

		// インスタンス保持
		MapView MapManager = new MapView(strMapData);

		// 多スレッドの宣言
		Thread UnitManage = new Thread(MapManager);

		// スレッドスタート
		UnitManage.start();
	}

	/////////////////////////////////////////////////////////////////
	// Unit終了
	//
	/**
	 * SystemUnitの終了操作を行うstaticメソッド
	 */
	public static void close(){
		//　システム終了メソッド
		JpCommandRunning("jp.common.setString('SystemExit','emap');");
	}
}
