/*
 * Shows a 15 by 15 map of numbered tiles and moves 5 by 5 blocks of it between the screen, XML
 * files and the host. The constructor builds the panel and the menu, and main() must follow it to
 * register the blank background and the tile images and then show the window. Numbers live only in
 * the static myDrawPanel, so the static methods act on the panel of the most recently constructed
 * frame. Loads and saves go through getChooseFile, then setBlockFile or setPartsFile.
 */
package jp.dralefen.emap;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * 地図編集メインフレーム
 * <p>
 * 15×15の地図を表示し、メニューから各ダイアログを開く
 */
public class MapFrame extends JFrame implements ActionListener{

	// 画像ディレクトリ（作業ディレクトリからの相対）
	public static String strImageDir = "image";
	// 地図描写パネル
	static DrawPanel myDrawPanel;

	JMenuItem itmBlockLoad;
	JMenuItem itmSendBlock;
	JMenuItem itmPartsSave;
	JMenuItem itmVersion;
	JMenuItem itmExit;

	/**
	 * コンストラクタ
	 */
	public MapFrame(){
		super("EASY-MAP Light");
		// 15×15マスを17ピクセル間隔で描写
		myDrawPanel = new DrawPanel();
		// Each cell takes 17 pixels, so the panel asks for 255 by 255.
		myDrawPanel.setPreferredSize(new Dimension(15 * 17, 15 * 17));
		getContentPane().add(myDrawPanel);

		//**************************************************/
		// メニューの作成
		JMenu menu = new JMenu("メニュー");
		itmBlockLoad = new JMenuItem("部分読込");
		itmSendBlock = new JMenuItem("部分送信");
		itmPartsSave = new JMenuItem("パーツ読込・保存");
		itmVersion = new JMenuItem("バージョン");
		itmExit = new JMenuItem("終了");
		JMenuItem[] itmAll = {itmBlockLoad, itmSendBlock, itmPartsSave, itmVersion, itmExit};
		for(int i = 0; itmAll.length > i; i++){
			itmAll[i].addActionListener(this);
			menu.add(itmAll[i]);
		}
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		setJMenuBar(menuBar);

		// ウィンドウを閉じたらユニット終了
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent evt){
				emap.close();
			}
		});
		pack();
	}

	/**
	 * 画像を読み込みウィンドウを表示
	 */
	public void main(){
		// 規定の背景（16×16の白地、隙間の灰色が罫線になる）
		BufferedImage imgBase = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		// Drawn once here and handed to the panel as its background image.
		Graphics g = imgBase.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 16, 16);
		g.dispose();
		myDrawPanel.setImage(imgBase);

		// 画像ディレクトリの画像を拡張子抜きのファイル名で登録（07.png → 07）
		File[] files = new File(strImageDir).listFiles();
		// A missing folder gives null from listFiles; no tiles are registered, but the window
		// still shows.
		for(int i = 0; files != null && files.length > i; i++){
			ImageIcon icoFile = new ImageIcon(files[i].getPath());
			// Only files that load completely as images are registered, so other files in the
			// folder are skipped.
			if(icoFile.getImageLoadStatus() == MediaTracker.COMPLETE){
				String strName = files[i].getName();
				// The name is cut at the last dot: 07.png gives 07, a.b.png gives a.b, and a name
				// without a dot is kept whole.
				int intDot = strName.lastIndexOf('.');
				myDrawPanel.setHashImage(intDot < 0 ? strName : strName.substring(0, intDot), icoFile);
			}
		}
		setVisible(true);
	}

	/**
	 * 各メニュー処理
	 */
	public void actionPerformed(ActionEvent evt){
		if(itmBlockLoad == evt.getSource()){
			new BlockLoad(this).setVisible(true);
		}else if(itmSendBlock == evt.getSource()){
			new SendBlock(this).setVisible(true);
		}else if(itmPartsSave == evt.getSource()){
			new PartsSave(this).setVisible(true);
		}else if(itmVersion == evt.getSource()){
			new Version().setView("1.0");
		}else if(itmExit == evt.getSource()){
			emap.close();
		}
	}

	/**
	 * 地図データ１タブ分を反映
	 * <p>
	 * 列（16進１桁）、行（16進１桁）、地図番号（10進２桁）。例：3A07 は３列１０行に７番
	 */
	public static void setMapData(String strTabData){
		// For 3A07 the hex digits give column 3 and row 10, and the last two characters give
		// number 7. Fewer than four characters throw StringIndexOutOfBoundsException, and bad
		// digits throw NumberFormatException. Nothing is repainted here; setMapRepaint draws the
		// change.
		int intX = Integer.parseInt(strTabData.substring(0, 1), 16);
		int intY = Integer.parseInt(strTabData.substring(1, 2), 16);
		int intCount = Integer.parseInt(strTabData.substring(2, 4));
		myDrawPanel.setHashNomber(intX, intY, intCount);
	}

	/**
	 * 地図を再描写
	 */
	public static void setMapRepaint(){
		myDrawPanel.repaint();
	}

	/**
	 * 部分読込：地図ファイルからブロック(intX, intY)の範囲だけを読み込む
	 * <p>
	 * intX 0,1,2 は 0-4,5-9,10-14列、intY 0(C),1(B),2(A) は 0-4,5-9,10-14行
	 */
	public static void loadBlock(Frame frame, int intX, int intY){
		String strFileName = getChooseFile(frame, false);
		if(strFileName != null){
			setBlockFile(strFileName, intX, intY, false);
		}
	}

	/**
	 * パーツ読込：パーツファイルをブロック(intX, intY)の左上から配置
	 */
	public static void loadParts(Frame frame, int intX, int intY){
		String strFileName = getChooseFile(frame, false);
		if(strFileName != null){
			setBlockFile(strFileName, intX, intY, true);
		}
	}

	/**
	 * パーツ保存：ブロック(intX, intY)の２５マスをブロック内の相対位置で保存
	 */
	public static void saveParts(Frame frame, int intX, int intY){
		String strFileName = getChooseFile(frame, true);
		if(strFileName != null){
			setPartsFile(strFileName, intX, intY);
		}
	}

	/**
	 * 部分送信：ブロック(intX, intY)の２５マスを地図データにしてホストへ送る
	 */
	public static void sendBlock(int intX, int intY){
		StringBuffer sbMapData = new StringBuffer();
		// Rows run in the outer loop, so cells come row by row; block (1,2) covers rows 10-14 and
		// columns 5-9.
		for(int intRow = intY * 5; intY * 5 + 5 > intRow; intRow++){
			for(int intCol = intX * 5; intX * 5 + 5 > intCol; intCol++){
				int intCount = myDrawPanel.getHashNomber(intCol, intRow);
				// Each cell becomes four characters: column and row as one upper-case hex digit
				// each, then the number. Cell (5,10) holding 7 gives 5A07, so 25 cells make 100
				// characters.
				sbMapData.append(Integer.toHexString(intCol).toUpperCase()).append(Integer.toHexString(intRow).toUpperCase());
				// １０未満は０１の形式に変換
				sbMapData.append(intCount < 10 ? "0" : "").append(intCount);
			}
		}
		// The block goes to the host as a setString command on the MapData key.
		emap.JpCommandRunning(new StringBuffer("jp.common.setString('MapData','").append(sbMapData).append("');").toString());
	}

	/**
	 * ファイル選択（キャンセル時は null）
	 */
	static String getChooseFile(Frame frame, boolean boolSave){
		JFileChooser chooser = new JFileChooser(new File("."));
		int intRet = boolSave ? chooser.showSaveDialog(frame) : chooser.showOpenDialog(frame);
		// Cancel and error both return something other than APPROVE_OPTION, so both give null.
		if(intRet != JFileChooser.APPROVE_OPTION){
			return null;
		}
		return chooser.getSelectedFile().getPath();
	}

	/**
	 * XMLファイルの地図データをブロックに反映
	 * @param boolParts true:ブロック内の相対位置（パーツ）、false:絶対位置でブロック外は読まない（地図）
	 */
	static void setBlockFile(String strFileName, int intX, int intY, boolean boolParts){
		Vector vecTab = xmlio.getXmlFileData(strFileName);
		// 展開に失敗した場合（null）は何もしない
		for(int i = 0; vecTab != null && vecTab.size() > i; i++){
			TabData tab = (TabData)vecTab.get(i);
			// 地図番号の無いタブは読まない
			if(tab.getData().length() == 0){
				continue;
			}
			// In parts mode col and row are offsets from the block's top-left cell, so (1,3)
			// loaded into block (2,1) lands on (11,8). In map mode they are absolute, and only
			// cells inside the block are taken; block (1,1) keeps columns and rows 5 to 9.
			int intCol = Integer.parseInt(tab.getCol());
			int intRow = Integer.parseInt(tab.getRow());
			if(boolParts){
				intCol += intX * 5;
				intRow += intY * 5;
			}else if(intCol < intX * 5 || intCol >= intX * 5 + 5 || intRow < intY * 5 || intRow >= intY * 5 + 5){
				continue;
			}
			myDrawPanel.setHashNomber(intCol, intRow, Integer.parseInt(tab.getData()));
		}
		setMapRepaint();
	}

	/**
	 * ブロックの２５マスをパーツファイルに書き出し
	 */
	static void setPartsFile(String strFileName, int intX, int intY){
		// The document is started before the 25 entries are added, and setXmlFile writes it at the
		// end.
		xmlio.getNewXml();
		for(int intRow = 0; 5 > intRow; intRow++){
			for(int intCol = 0; 5 > intCol; intCol++){
				String strData = String.valueOf(myDrawPanel.getHashNomber(intX * 5 + intCol, intY * 5 + intRow));
				// Every cell is written, zeros included, at its position inside the block, with
				// the number as a decimal string and the other fields empty.
				xmlio.setMapData(intCol, intRow, "", "", strData, "", "");
			}
		}
		xmlio.setXmlFile(strFileName);
	}
}
