/*
 * Calls the block methods of MapFrame directly, after the point where a file has been chosen, on a
 * fresh map for each test. The tests cover saving a block as parts and loading it elsewhere,
 * loading one block from a map file, coping with incomplete or unreadable files, and sending a
 * block to the host.
 */
package jp.dralefen.emap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ブロック単位の読込・保存・送信（ファイル選択の後から）
 */
class MapFrameTest{

	@TempDir
	File dirTemp;
	DrawPanel panel;

	@BeforeEach
	void newMap(){
		// A new frame replaces the static panel, so every test starts with a map whose cells read
		// 0.
		new MapFrame();
		panel = MapFrame.myDrawPanel;
	}

	@Test
	void partsSavedFromOneBlockLoadIntoAnother(){
		panel.setHashNomber(0, 0, 1);
		panel.setHashNomber(4, 4, 25);
		panel.setHashNomber(1, 3, 12);
		panel.setHashNomber(11, 6, 5);
		panel.setHashNomber(14, 14, 9);
		String strFile = new File(dirTemp, "parts.xml").getPath();

		// Block (0,0) is saved, then loaded as parts into block (2,1), which covers columns 10-14
		// and rows 5-9.
		MapFrame.setPartsFile(strFile, 0, 0);
		MapFrame.setBlockFile(strFile, 2, 1, true);

		for(int intRow = 0; 5 > intRow; intRow++){
			for(int intCol = 0; 5 > intCol; intCol++){
				assertEquals(panel.getHashNomber(intCol, intRow), panel.getHashNomber(10 + intCol, 5 + intRow));
			}
		}
		// Cell (1,3) lands on (11,8); cells outside the target block, and the source block itself,
		// keep their values.
		assertEquals(12, panel.getHashNomber(11, 8));
		assertEquals(9, panel.getHashNomber(14, 14));
		assertEquals(1, panel.getHashNomber(0, 0));
	}

	@Test
	void blockLoadFromMapFileSetsTheChosenBlockAlone() throws Exception{
		// Each triple is column, row and number. The first three lie inside block (1,1), columns
		// and rows 5-9, and each later one lies outside it.
		int[][] intCells = {{5, 5, 11}, {9, 9, 12}, {6, 7, 8}, {4, 5, 13}, {10, 9, 14}, {5, 10, 15}, {0, 0, 16}, {14, 14, 17}};
		StringBuffer sbXml = new StringBuffer("<jp.root>");
		for(int i = 0; intCells.length > i; i++){
			sbXml.append("<map col=\"").append(intCells[i][0]).append("\" row=\"").append(intCells[i][1])
				.append("\"><title/><data type=\"\">").append(intCells[i][2]).append("</data><note/><direction/></map>");
		}
		File fileMap = new File(dirTemp, "map.xml");
		Files.write(fileMap.toPath(), sbXml.append("</jp.root>").toString().getBytes(StandardCharsets.UTF_8));

		MapFrame.setBlockFile(fileMap.getPath(), 1, 1, false);

		for(int i = 0; intCells.length > i; i++){
			assertEquals(i < 3 ? intCells[i][2] : 0, panel.getHashNomber(intCells[i][0], intCells[i][1]));
		}
	}

	@Test
	void entryLackingAnElementKeepsTheOtherEntries() throws Exception{
		File fileMap = new File(dirTemp, "map.xml");
		// The second entry has only a data element and still loads; the third has no data, so its
		// cell stays 0.
		Files.write(fileMap.toPath(), ("<jp.root><map col=\"5\" row=\"5\"><title/><data type=\"\">7</data><note/><direction/></map>"
			+ "<map col=\"6\" row=\"5\"><data>8</data></map><map col=\"7\" row=\"5\"><title/><note/><direction/></map>"
			+ "<map col=\"8\" row=\"5\"><title/><data type=\"\">9</data><note/><direction/></map></jp.root>").getBytes(StandardCharsets.UTF_8));

		MapFrame.setBlockFile(fileMap.getPath(), 1, 1, false);

		assertEquals(7, panel.getHashNomber(5, 5));
		assertEquals(8, panel.getHashNomber(6, 5));
		assertEquals(0, panel.getHashNomber(7, 5));
		assertEquals(9, panel.getHashNomber(8, 5));
	}

	@Test
	void sendHandsTheBlockToTheHostAndKeepsTheMap() throws Exception{
		// The setString command that sendBlock issues is read back below from this unit's detail.
		emap unit = new emap();
		panel.setHashNomber(5, 10, 7);
		panel.setHashNomber(9, 14, 12);

		MapFrame.sendBlock(1, 2);

		String strMapData = unit.getUnitDetail().getString("MapData");
		// 25 cells of four characters each. The first two are (5,10)=7 and (6,10)=0, and the last
		// two are (8,14)=0 and (9,14)=12.
		assertEquals(100, strMapData.length());
		assertEquals("5A076A00", strMapData.substring(0, 8));
		assertEquals("8E009E12", strMapData.substring(92));
		// After a pause the map must still hold its numbers.
		Thread.sleep(300);
		assertEquals(7, panel.getHashNomber(5, 10));
		assertEquals(12, panel.getHashNomber(9, 14));
	}

	@Test
	void unreadableMapFileChangesNothing() throws Exception{
		panel.setHashNomber(6, 6, 4);
		File fileBad = new File(dirTemp, "bad.xml");
		Files.write(fileBad.toPath(), "not a map".getBytes(StandardCharsets.UTF_8));

		MapFrame.setBlockFile(fileBad.getPath(), 1, 1, false);

		assertEquals(4, panel.getHashNomber(6, 6));
		// 地図の無いファイルと区別できる
		assertNull(xmlio.getXmlFileData(fileBad.getPath()));
	}
}
