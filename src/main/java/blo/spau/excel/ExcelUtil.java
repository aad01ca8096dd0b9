/*
 * Reads the first sheet of an .xls or .xlsx workbook with Apache POI into a grid or into one map
 * per row keyed by the header row, and writes grids or lists of maps back out as one sheet. Every
 * read goes through read, which checks the file, stores the header in title and the sheet size in
 * maxRows and maxCols, and returns the rows below the header. Those fields stay until the next
 * read on the same instance, so getTitle() and the size getters describe the most recent read.
 */
package blo.spau.excel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.*;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.*;
import java.util.*;

public class ExcelUtil extends Tool implements ReadXls, ReadXlsx, OutputExcel {
    /**
     * Header of the last read, empty until a read runs; an entry is null where the header cell is
     * absent, blank or of an unsupported type.
     */
    private String[] title = new String[0];
    /**
     * Size of the last sheet read, header row included: a title row plus two data rows of three
     * cells give 3 and 3.
     */
    private int maxRows, maxCols;

    /**
     * Arguments are evaluated left to right, so readLs runs and refreshes title before title is
     * handed to conformity.
     */
    public List<Map<String, Object>> readXls(File file) throws IOException { return conformity(readLs(file), title); }
    public List<Map<String, Object>> readXls(String filePath) throws IOException { return readXls(new File(filePath)); }
    public Object[][] readLs(File filePath) throws IOException { return read(filePath, ".xls"); }
    public Object[][] readLs(String filePath) throws IOException { return readLs(new File(filePath)); }
    public List<Map<String, Object>> readXlsx(File f) throws IOException { return conformity(readLsx(f), title); }
    public List<Map<String, Object>> readXlsx(String f) throws IOException { return readXlsx(new File(f)); }
    public Object[][] readLsx(File f) throws IOException { return read(f, ".xlsx"); }
    public Object[][] readLsx(String filePath) throws IOException { return readLsx(new File(filePath)); }
    public String[] getTitle() { return title; }
    public String[] getTitle(String filePath) throws IOException { return getTitle(new File(filePath)); }
    /**
     * With no suffix the extension check is skipped, so any format POI recognises is accepted; the
     * data rows are read and thrown away.
     */
    public String[] getTitle(File filePath) throws IOException { read(filePath, null); return title; }
    public String[] getTitle(List<Map<String, Object>> data) {
        // Column names come only from the first map's keys, in that map's iteration order.
        return data.isEmpty() ? new String[0] : data.get(0).keySet().toArray(new String[0]);
    }
    public int getMaxRows() { return maxRows; }
    public int getMaxCols() { return maxCols; }

    //读取第一个sheet：第0行为标题，返回其后的数据行
    private Object[][] read(File file, String suffix) throws IOException {
        Check_file(file);
        Check_IsDirectory(file);
        if (suffix != null) Check_suffix(file, suffix);
        // Opened read-only with no password; try-with-resources closes the workbook once the grid
        // is built.
        try (Workbook wb = WorkbookFactory.create(file, null, true)) {
            Sheet sheet = wb.getSheetAt(0);
            maxRows = sheet.getLastRowNum() + 1;
            maxCols = 0;
            // getLastCellNum is one past the last cell index, so the widest row sets the column
            // count; a row of two cells under a one-cell header later makes conformity throw.
            for (Row row : sheet) maxCols = Math.max(maxCols, row.getLastCellNum());
            Object[][] rows = new Object[maxRows][maxCols];
            // Cells land at their own row and column index, so missing rows or cells leave nulls.
            for (Row row : sheet) for (Cell cell : row) rows[row.getRowNum()][cell.getColumnIndex()] = value(cell);
            Row head = sheet.getRow(0);
            // A missing header row gives an empty title, and Math.max guards the negative width
            // POI reports for a row without cells.
            title = new String[head == null ? 0 : Math.max(head.getLastCellNum(), 0)];
            for (int c = 0; c < title.length; c++) title[c] = Objects.toString(rows[0][c], null);
            // Drops the header row; when maxRows is 0 the range is 0 to 0 and an empty array comes
            // back.
            return Arrays.copyOfRange(rows, Math.min(1, maxRows), maxRows);
        }
    }

    private static Object value(Cell cell) {
        // Formulas are read by their cached result type, so nothing is evaluated; numbers, dates
        // included, come back as Double, and blank, error and other types as null.
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type) {
            case NUMERIC: return cell.getNumericCellValue();
            case STRING: return cell.getStringCellValue();
            case BOOLEAN: return cell.getBooleanCellValue();
            default: return null;
        }
    }

    public void outPut(String sheetName, Object[][] data, String[] title, String path) throws IOException { outPut(sheetName, data, title, conformity(path)); }

    public void outPut(String sheetName, Object[][] data, String[] title, File file) throws IOException {
        Check_OutputPath(file);
        // Only names ending in lowercase .xls get the binary format; everything else, .XLS
        // included, is written as .xlsx.
        try (Workbook wb = file.getName().endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook();
             OutputStream out = new FileOutputStream(file)) {
            Sheet sheet = wb.createSheet(sheetName);
            // Row 0 holds the title and data row i goes to sheet row i+1, hence the inclusive
            // bound.
            for (int r = 0; r <= data.length; r++) {
                Object[] cells = r == 0 ? title : data[r - 1];
                Row row = sheet.createRow(r);
                for (int c = 0; c < cells.length; c++) {
                    Object v = cells[c];
                    // Numbers are stored as doubles, so an int 1 reads back as 1.0; a null value
                    // creates no cell and reads back as null.
                    if (v instanceof Number) row.createCell(c).setCellValue(((Number) v).doubleValue());
                    else if (v instanceof Boolean) row.createCell(c).setCellValue((Boolean) v);
                    else if (v != null) row.createCell(c).setCellValue(v.toString());
                }
            }
            wb.write(out);
        }
    }

    public void outPut(String sheetName, List<Map<String, Object>> data, String path) throws IOException { outPut(sheetName, data, conformity(path)); }

    public void outPut(String sheetName, List<Map<String, Object>> data, File file) throws IOException {
        String[] title = getTitle(data);
        // Maps column index to key so conformity puts each map's value for title[i] in column i;
        // keys missing from a map give null, and keys absent from the first map are dropped.
        Map<Integer, String> columns = new HashMap<>();
        for (int i = 0; i < title.length; i++) columns.put(i, title[i]);
        outPut(sheetName, conformity(data, columns), title, file);
    }
    public void outPut(List<Map<String, Object>> data, String path) throws IOException { outPut("Sheet1", data, path); }
    public void outPut(List<Map<String, Object>> data, File file) throws IOException { outPut("Sheet1", data, file); }
    public void outPut(Object[][] data, String[] title, String path) throws IOException { outPut("Sheet1", data, title, path); }
    public void outPut(Object[][] data, String[] title, File file) throws IOException { outPut("Sheet1", data, title, file); }

    void Check_suffix(File file, String suffix) {
        if (!file.getName().endsWith(suffix)) throw new IllegalArgumentException(file + " is not a " + suffix + " file");
    }

    void Check_file(File file) { if (!file.exists()) throw new IllegalArgumentException(file + " does not exist"); }
    String PrintInfo(String method, int srccode, int descode) { return method + ": " + srccode + " -> " + descode; }
    void Check_IsDirectory(File file) { if (file.isDirectory()) throw new IllegalArgumentException(file + " is a directory"); }
    /**
     * Creates missing parent directories so FileOutputStream can open the file, such as the out
     * folder in out/input1.xlsx.
     */
    void Check_OutputPath(File file) { file.getAbsoluteFile().getParentFile().mkdirs(); }

    Object[][] conformity(List<Map<String, Object>> data, Map<Integer, String> title) {
        Object[][] rows = new Object[data.size()][title.size()];
        for (int r = 0; r < rows.length; r++)
            for (Map.Entry<Integer, String> e : title.entrySet()) rows[r][e.getKey()] = data.get(r).get(e.getValue());
        return rows;
    }

    /**
     * The whole path must end in .xls or .xlsx; otherwise .xlsx is appended, so out/input1 becomes
     * out/input1.xlsx and a.csv becomes a.csv.xlsx.
     */
    File conformity(String filePath) { return new File(filePath.matches(".*\\.xlsx?") ? filePath : filePath + ".xlsx"); }

    List<Map<String, Object>> conformity(Object[][] data, String[] title) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object[] row : data) {
            // A row wider than the title is refused, so two cells under one header give the
            // message conformity: 2 -> 1; shorter rows just yield fewer keys.
            if (row.length > title.length) throw new IndexOutOfBoundsException(PrintInfo("conformity", row.length, title.length));
            Map<String, Object> map = new LinkedHashMap<>();
            // Duplicate header names let the later column overwrite the earlier one in the map.
            for (int c = 0; c < row.length; c++) map.put(title[c], row[c]);
            rows.add(map);
        }
        return rows;
    }
}
