/*
 * Holds one map entry's position, title, data, type, note and direction as plain strings;
 * xmlio.getXmlFileData fills one instance per map element, using empty strings for missing parts.
 */
package jp.dralefen.emap;

/**
 * XMLデータ保管用クラス
 * <p>
 * XMLデータ保管用
 */
public class TabData {

	/**
	 * Column and row keep the attribute text as read, such as "3", and are not parsed into
	 * numbers.
	 */
	private String strCol;
	private String strTitle;
	private String strData;
	private String strRow;
	private String strType;
	private String strNote;
	private String strDirection;

	public String getDirection(){
		return strDirection;
	}
	public void setDirection(String tmpDirection){
		strDirection = tmpDirection;
	}

	public String getCol(){
		return strCol;
	}
	public void setCol(String tmpCol){
		strCol = tmpCol;
	}

	public String getRow(){
		return strRow;
	}
	public void setRow(String tmpRow){
		strRow = tmpRow;
	}

	public String getTitle(){
		return strTitle;
	}
	public void setTitle(String tmpTitle){
		strTitle = tmpTitle;
	}

	public String getData(){
		return strData;
	}
	public void setData(String tmpData){
		strData = tmpData;
	}

	public String getType(){
		return strType;
	}
	public void setType(String tmpType){
		strType = tmpType;
	}

	public String getNote(){
		return strNote;
	}
	public void setNote(String tmpNote){
		strNote = tmpNote;
	}

}
