package jp.dralefen.emap;

/**
 * XMLデータ保管用クラス
 * <p>
 * XMLデータ保管用
 */
public class TabData {

	/**
	 * Every field is null until its setter runs. Values loaded by xmlio are empty strings instead
	 * of null when the XML has no text.
	 */
	private String strICol;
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

	/**
	 * The column getter and setter work on strICol.
	 */
	public String getCol(){
		return strICol;
	}
	public void setCol(String tmpId){
		strICol = tmpId;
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
