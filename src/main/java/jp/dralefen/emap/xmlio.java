/*
 * Reads map entries from an XML file into TabData objects and writes them back out. Reading is
 * self-contained in getXmlFileData. Writing goes through a static document and root element shared
 * by all callers: getNewXml starts a fresh document rooted at jp.root, each setMapData call
 * appends one map element, and setXmlFile serialises the whole document to a file. Each map
 * element carries col and row attributes and title, data, note and direction children, with the
 * type as an attribute of data, which is the layout getXmlFileData expects.
 */
package jp.dralefen.emap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * タイトル:DraleFen マップコントロールライト XMLX IO<br>
 * 概要 ：XML作成・展開クラス
 */
public class xmlio{


	/////////////////////
	// 変数宣言
	private static Document    document;
	/**
	 * Root element of the document being written. It is set by getNewXml, which must run before
	 * setMapData.
	 */
	private static Element     rootElement;



	/**
	 * XMLドキュメント展開
	 *<p>
	 * 引数として与えられたXMLデータファイル名を読み込む（相対）
	 *
	 * @param  strFileName 　String　読み込むファイル名
	 *
	 * @return  Vector vecRet 　Vector　TabDataのベクトルリスト（展開に失敗した場合は null）
	 */
	public static Vector getXmlFileData(String strFileName){

		Vector vecRet = new Vector();
		try{
			DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();//インスタンス生成
			// DOCTYPE宣言（外部実体参照）を禁止
			dbfactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			dbfactory.setExpandEntityReferences(false);
			//DocumentBuilder実装クラスのインスタンスを取得
			DocumentBuilder builder = dbfactory.newDocumentBuilder();
			//引数で指定したファイルのXMLを読み込み、Documentオブジェクトを生成
			Document doc = builder.parse(new File(strFileName));
			Element root = doc.getDocumentElement();
			// This matches map elements at any depth in document order, so an empty vector means
			// the file parsed but held no entries.
			NodeList list =root.getElementsByTagName("map");

			for(int i=0; i < list.getLength() ; i++)
			{
				String title   = "";
				String text    = "";
				String note    = "";
				String direction    = "";
				//******************************************************
				//対象である、セクションを取得
				//******************************************************
				//地図情報を表すセクションを取り出す
				Element element = (Element) list.item(i);

				// 座標位置
				String col = element.getAttribute("col");
				// A missing attribute yields an empty string rather than null.
				String row = element.getAttribute("row");

				//******************************************************
				// タイトル情報
				//******************************************************
				NodeList titleList = element.getElementsByTagName("title");
				// 要素の無いタブは空文字のまま読む
				Element titleElement = (Element) titleList.item(0);
				if (titleElement != null && titleElement.hasChildNodes()) {
					// Only the first child node is read. Text split by a comment or CDATA section
					// gives just its first piece, and a first child that is an element gives null.
					title = titleElement.getFirstChild().getNodeValue();
				}
				//******************************************************
				// データ
				//******************************************************
				NodeList dataList = element.getElementsByTagName("data");
				Element dataElement = (Element) dataList.item(0);

				// 属性からデータタイプ抽出
				String type = dataElement == null ? "" : dataElement.getAttribute("type");
				if (dataElement != null && dataElement.hasChildNodes()) {
					text = dataElement.getFirstChild().getNodeValue();
				}
				//******************************************************
				// 備考
				//******************************************************
				NodeList noteList = element.getElementsByTagName("note");
				Element noteElement = (Element) noteList.item(0);
				if (noteElement != null && noteElement.hasChildNodes()) {
					note = noteElement.getFirstChild().getNodeValue();
				}
				//******************************************************
				// 方位
				//******************************************************
				NodeList directionList = element.getElementsByTagName("direction");
				Element directionElement = (Element) directionList.item(0);
				if (directionElement != null && directionElement.hasChildNodes()) {
					direction = directionElement.getFirstChild().getNodeValue();
				}

				//******************************************************
				// 格納データを作成
				//******************************************************
				// オブジェクトのインスタンス
				TabData tabData = new TabData();

				// 座標位置の設定
				tabData.setCol(col);
				tabData.setRow(row);
				// タイトル情報設定
				tabData.setTitle(title);
				// データの保存
				tabData.setData(text);
				// その他のパラメータの保存
				tabData.setType(type);
				tabData.setNote(note);
				tabData.setDirection(direction);

				// リストに格納
				vecRet.add(tabData);
			}
		}
		catch(Exception e){
			// Any failure, from a missing file to malformed XML, is only printed and ends in null.
			System.out.println("XMLの展開に失敗");
			// 地図の無いファイルと区別できるよう null を返す
			vecRet = null;
		}
		return  vecRet;
	}


	/**
	 * XMLドキュメント作成
	 * <p>
	 * XMLファイル作成開始メソッド<br>
	 *
	 * @return   boolean boolRet 　boolean　正常に実行されたか否か
	 */
	public static boolean getNewXml(){


		// 戻り値初期化
		boolean boolRet = false;
		try{
			// Each successful call replaces the shared document, discarding entries added since
			// the previous call; on failure the previous document stays in place.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();  //DocumentBuilderFactoryを取得
			DocumentBuilder builder         = factory.newDocumentBuilder();         //DocumentBuilderを取得
			DOMImplementation domImpl = builder.getDOMImplementation();          //DOMImplementationを取得
			document = domImpl.createDocument("","jp.root",null);    //ドキュメントの生成
			rootElement            = document.getDocumentElement();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return boolRet ;
		}

		boolRet = true;
		return boolRet;
	}


	/**
	 * 地図データ情報追加
	 *<P>
	 *  引数を元に各セクションを作成。<br>
	 *  属性として、タイプ、位置情報を保有。
	 *
	 *  @param intCol
	 *  @param intRow
	 *	@param strType   タブ毎のデータタイプ
	 * 	@param strTitle   タブ毎のタイトル
	 * 	@param strData   タブ毎の情報
	 * 	@param strNote   タブ毎の備考
	 * 	@param strDirection   タブ毎の方位
	 *
	 */
	public static void setMapData(int intCol,int intRow,String strType,String strTitle,String strData,String strNote,String strDirection){

		// Entries are appended in call order, which is the order getXmlFileData returns them on
		// reading.
		Element tab = document.createElement("map");

		// 座標位置
		tab.setAttribute("col",String.valueOf(intCol) );
		tab.setAttribute("row",String.valueOf(intRow) );

		// セクションタイトル
		Element   NodeTitle     =document.createElement("title");
		Node      titlevalue        =document.createTextNode(strTitle);
		NodeTitle.appendChild(titlevalue);
		tab.appendChild(NodeTitle);

		// セクションテキストデータ
		Element   NodeText     =document.createElement("data");
		// Below, String.valueOf turns a null type into the text "null", so reading it back gives
		// that word instead of an empty string.
		Node      TextValue        =document.createTextNode(strData);

		// データタイプ属性の付加
		NodeText.setAttribute("type",String.valueOf(strType));

		// 本文記入
		NodeText.appendChild(TextValue);
		tab.appendChild(NodeText);

		// セクション備考欄
		Element   NodeNote     =document.createElement("note");
		Node      NoteValue        =document.createTextNode(strNote);
		NodeNote.appendChild(NoteValue);
		tab.appendChild(NodeNote);

		// セクション方位保管欄
		Element   NodeDirection     =document.createElement("direction");
		Node      DirectionValue        =document.createTextNode(strDirection);
		NodeDirection.appendChild(DirectionValue);

		tab.appendChild(NodeDirection);

		// The entry exists only in the shared document; nothing reaches disk until setXmlFile.
		rootElement.appendChild(tab);

	}
	/**
	 * XMLファイル展開
	 * <p>
	 * XMLファイルパスに、テキスト内容を展開<br>
	 * 相対パスの場合は、カレントディレクトリを基準に展開<br>
	 *
	 * @param  strXmlFileName 　String　新規作成位置
	 * @return   boolean boolRet 　boolean　正常に実行されたか否か
	 */
	public static boolean setXmlFile(String strXmlFileName){

		// 戻り値初期化
		boolean boolRet = false;
		try{
			TransformerFactory transFactory = TransformerFactory.newInstance();
			// A transformer with no stylesheet copies the document unchanged, so the output has
			// the same structure that setMapData built.
			Transformer transformer    = transFactory.newTransformer();
			DOMSource source           = new DOMSource(document);
			// The file is created or overwritten. A missing parent directory makes the stream
			// constructor throw, which returns false.
			File newXML                = new File(strXmlFileName);
			// try-with-resources closes the stream even when transform throws.
			try (FileOutputStream os   = new FileOutputStream(newXML)) {

				StreamResult result        = new StreamResult(os);
				transformer.transform(source, result);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return boolRet ;
		}

		boolRet = true;
		return boolRet;
	}
}
