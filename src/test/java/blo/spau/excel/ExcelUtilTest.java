/*
 * Checks ExcelUtil against workbooks written into a temporary folder: copying one workbook's rows
 * under another's header, round-tripping map rows through .xls, and the errors raised for missing,
 * directory, wrong-suffix and too-wide files.
 */
package blo.spau.excel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.*;
import java.util.*;

import static org.junit.Assert.*;

public class ExcelUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rowsOfOneWorkbookAreWrittenUnderTheTitleOfAnother() throws Exception {
        File rows = new File(tmp.getRoot(), "1.xlsx"), input = new File(tmp.getRoot(), "input.xlsx");
        new ExcelUtil().outPut(new Object[][]{{1, "a", true}, {2.5, null, "b"}}, new String[]{"x", "y", "z"}, rows);
        new ExcelUtil().outPut(new Object[0][], new String[]{"A", "B", "C"}, input);
        // Each instance keeps its own state: util reads the x,y,z file's rows, util1 supplies only
        // input's header A,B,C, and back holds the result's header and size.
        ExcelUtil util = new ExcelUtil(), util1 = new ExcelUtil(), back = new ExcelUtil();
        // The target has no extension, so .xlsx is appended and the missing out folder is created.
        util.outPut(util.readLsx(rows), util1.getTitle(input), tmp.getRoot() + "/out/input1");
        // The int 1 comes back as 1.0 and the unwritten cell as null.
        assertArrayEquals(new Object[][]{{1.0, "a", true}, {2.5, null, "b"}}, back.readLsx(tmp.getRoot() + "/out/input1.xlsx"));
        assertArrayEquals(new String[]{"A", "B", "C"}, back.getTitle());
        // Three rows count the header plus two data rows.
        assertEquals(3, back.getMaxRows());
        assertEquals(3, back.getMaxCols());
    }

    @Test
    public void mapRowsRoundTripThroughXls() throws Exception {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", "a");
        row.put("n", 3);
        File file = new File(tmp.getRoot(), "m.xls");
        ExcelUtil util = new ExcelUtil();
        util.outPut("data", Collections.singletonList(row), file);
        // The .xls name selects the binary format, which HSSFWorkbook can open.
        assertEquals("data", new HSSFWorkbook(new FileInputStream(file)).getSheetName(0));
        assertEquals("[{name=a, n=3.0}]", util.readXls(file).toString());
        assertArrayEquals(new Object[][]{{"a", 3.0}}, util.readLs(file.getPath()));
    }

    @Test
    public void badInputsAreRefused() throws Exception {
        ExcelUtil util = new ExcelUtil();
        File wide = new File(tmp.getRoot(), "wide.xlsx");
        util.outPut(new Object[][]{{1, 2}}, new String[]{"only"}, wide);
        for (File f : new File[]{new File(tmp.getRoot(), "none.xls"), tmp.newFolder("dir.xls"), wide})
            assertTrue(assertThrows(IllegalArgumentException.class, () -> util.readLs(f)).getMessage().contains(f.getName()));
        // readXlsx accepts the suffix, but the data row has two cells under a one-cell header.
        assertEquals("conformity: 2 -> 1", assertThrows(IndexOutOfBoundsException.class, () -> util.readXlsx(wide)).getMessage());
    }
}
