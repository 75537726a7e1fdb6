/*
 * Builds Excel exports of record sets, either as a temp .xlsx file or as a byte array. Both public
 * getExcelFile overloads take the sheet name from a unit and the columns from a list's title
 * fields or from named fields. They wrap these in one ExcelExportModel and hand it to the private
 * getExcelFile, which checks the export privilege, fills a streaming workbook through writeExcel
 * and writes it to a temp file. getExcelBytes runs the same check but fills an in-memory workbook.
 * writeExcel splits rows into sheets of 50000 and caps the total with a configured maximum.
 */
package com.welnovex.TBB.UNoReceive.action.impl;

import com.jeedsoft.common.advanced.db.dataset.DataSet;
import com.jeedsoft.common.advanced.db.dataset.Record;
import com.jeedsoft.common.basic.util.ArrayUtil;
import com.jeedsoft.common.basic.util.Closer;
import com.jeedsoft.common.basic.util.ExcelUtil;
import com.jeedsoft.common.basic.util.StringUtil;
import com.jeedsoft.quicksilver.attachment.util.TempFileUtil;
import com.jeedsoft.quicksilver.base.type.DaoContext;
import com.jeedsoft.quicksilver.base.type.ServiceContext;
import com.jeedsoft.quicksilver.constant.QsParameter;
import com.jeedsoft.quicksilver.constant.QsPrivilege;
import com.jeedsoft.quicksilver.layout.ListHome;
import com.jeedsoft.quicksilver.layout.model.ExcelExportModel;
import com.jeedsoft.quicksilver.layout.model.ListModel;
import com.jeedsoft.quicksilver.layout.service.impl.ExportServiceImpl;
import com.jeedsoft.quicksilver.layout.service.impl.box.BoxUtil;
import com.jeedsoft.quicksilver.privilege.Privilege;
import com.jeedsoft.quicksilver.unit.UnitHome;
import com.jeedsoft.quicksilver.unit.model.FieldModel;
import com.jeedsoft.quicksilver.unit.model.UnitModel;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExAndImportUtil extends ExportServiceImpl {
    //匯出檔案中 標題欄 的格式設定
    private static CellStyle getExcelTitleStyle(Workbook workbook) {
        Font font = workbook.createFont();
        font.setBoldweight(Font.BOLDWEIGHT_BOLD);
        font.setFontName("宋体");

        CellStyle titleStyle = workbook.createCellStyle();
        titleStyle.setAlignment(CellStyle.ALIGN_CENTER);
        titleStyle.setFont(font);
        return titleStyle;
    }

    /**
     * The columns are the list's title fields for the current user, and the sheet is named after
     * the unit the list belongs to. The temp file that is returned is not deleted here, so the
     * caller owns it.
     */
    public File getExcelFile(ServiceContext serviceContext, UUID listId, Iterable<? extends Record> dataSet) {
        DaoContext daoContext = serviceContext.getDaoContext();
        UUID userId = (serviceContext == null) ? null : serviceContext.getUserId();

        // 取得列表設定
        ListModel listModel = ListHome.getDao().getItem(daoContext, listId);

        //取得表單名稱
        UnitModel unitModel = UnitHome.getDao().getItem(daoContext, listModel.getUnitId());
        String sheetName = unitModel.getName();

        // 取得列表的標題欄位
        DataSet<FieldModel> fieldSet = ListHome.getDao().getTitleFields(daoContext, listId, userId);
        //table內容
        FieldModel[] fields = ArrayUtil.toArray(FieldModel.class, fieldSet);

        ExcelExportModel excelExportModel = new ExcelExportModel(sheetName, fields, dataSet);
        return getExcelFile(serviceContext, new ExcelExportModel[]{excelExportModel});
    }

    /**
     * Works like the list-based overload, but the columns are the title fields of unit unitId that
     * match fieldNames, and the sheet takes that unit's name.
     */
    public File getExcelFile(ServiceContext serviceContext, UUID unitId, String[] fieldNames, Iterable<? extends Record> dataSet) {
        DaoContext daoContext = serviceContext.getDaoContext();
        UUID userId = (serviceContext == null) ? null : serviceContext.getUserId();
        UnitModel unitModel = UnitHome.getDao().getItem(daoContext, unitId);
        String sheetName = unitModel.getName();
        List<FieldModel> fieldSet = ListHome.getDao().getTitleFields(daoContext, unitId, fieldNames, userId);
        FieldModel[] fields = ArrayUtil.toArray(FieldModel.class, fieldSet);
        ExcelExportModel excelExportModel = new ExcelExportModel(sheetName, fields, dataSet);
        return getExcelFile(serviceContext, new ExcelExportModel[]{excelExportModel});
    }

    /**
     * The streaming workbook keeps only a window of rows in memory, and dispose removes its temp
     * files. An IOException deletes the partial file and is thrown on.
     */
    private File getExcelFile(ServiceContext serviceContext, ExcelExportModel[] models) {
        // The privilege check comes before any workbook or temp file is created.
        Privilege.checkGlobalPrivilege(serviceContext, QsPrivilege.EXCEL_EXPORT);
        SXSSFWorkbook workbook = new SXSSFWorkbook();
        OutputStream outputStream = null;
        File file = null;
        try {
            writeExcel(serviceContext, workbook, models);
            // The temp file is created only after writeExcel has finished, so an exception while
            // filling rows leaves no file behind.
            file = TempFileUtil.randomTempFile("xlsx");
            outputStream = new FileOutputStream(file);
            workbook.write(outputStream);
            return file;
        } catch (IOException e) {
            if (file != null) {
                file.delete();
            }
            throw new RuntimeException(e);
        } finally {
            Closer.close(new Closeable[]{outputStream});
            workbook.dispose();
        }
    }

    /**
     * Converts a list width in pixels to POI column width units, which are 1/256 of a character,
     * counting 7 pixels per character; widths of zero or less fall back to 100 pixels. Example:
     * 140 gives 140*256/7 = 5120, and 0 gives 100*256/7 = 3657 after integer division.
     */
    private static int pixelToWidth(int pixel) {
        if (pixel <= 0) {
            pixel = 100;
        }
        return pixel * 256 / 7;
    }

    /**
     * Unlike getExcelFile, it uses a non-streaming XSSFWorkbook, so every row stays in memory
     * until the bytes are produced. An IOException makes it return null rather than throw.
     */
    public byte[] getExcelBytes(ServiceContext serviceContext, ExcelExportModel[] models) {
        Privilege.checkGlobalPrivilege(serviceContext, QsPrivilege.EXCEL_EXPORT);
        ByteArrayOutputStream outputStream = null;
        try {
            Workbook workbook = new XSSFWorkbook();
            writeExcel(serviceContext, workbook, models);
            outputStream = new ByteArrayOutputStream();
            workbook.write(outputStream);
            return outputStream.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            Closer.close(new Closeable[]{outputStream});
        }
    }

    /**
     * Writes every model in order. count runs across all models, so the QsParameter maximum caps
     * the rows of the whole export, and reaching it returns at once, leaving any later models
     * unwritten.
     */
    private void writeExcel(ServiceContext serviceContext, Workbook workbook, ExcelExportModel[] models) {
        // One title style and one data font are made per call and shared by all sheets.
        CellStyle titleStyle = getExcelTitleStyle(workbook);
        Font font = workbook.createFont();
        font.setFontName("宋体");

        // 最大資料筆數
        int maxCount = QsParameter.getExcelMaxExportCount();
        int count = 0;

        for (ExcelExportModel model : models) {
            //sheet 名稱不能包含不合法字符
            String sheetName = ExcelUtil.removeUnsupportedCharactersForSheetName(model.getSheetName());
            FieldModel[] fields = model.getFields();
            // The cell type and style of each column are worked out once per model and reused for
            // every row.
            int[] cellTypes = new int[fields.length];
            CellStyle[] cellStyles = new CellStyle[fields.length];
            for (int i = 0; i < fields.length; i++) {
                cellTypes[i] = BoxUtil.getExcelCellType(serviceContext, fields[i]);
                cellStyles[i] = BoxUtil.getExcelCellStyle(serviceContext, fields[i], workbook);
                cellStyles[i].setFont(font);
            }
            // sheet stays null until the first record arrives, so a model with no records adds no
            // sheet.
            int index = 0;
            Sheet sheet = null;

            //匯出資料
            for (Record record : model.getData()) {
                // A new sheet starts at records 0, 50000, 100000 and so on, each with a frozen
                // title row. Later sheets get a numbered suffix: at index 50000, 1 + 50000/50000 =
                // 2, giving "Name(2)".
                if (index % 50000 == 0) {
                    String thisSheetName = sheetName;
                    if (index > 0) {
                        thisSheetName = thisSheetName + "(" + (1 + index / 50000) + ")";
                    }
                    sheet = workbook.createSheet(thisSheetName);
                    sheet.createFreezePane(0, 1);
                    Row titleRow = sheet.createRow(0);
                    for (int i = 0; i < fields.length; i++) {
                        FieldModel field = fields[i];
                        int width = field.getListWidth();
                        Cell cell = titleRow.createCell(i);
                        cell.setCellStyle(titleStyle);
                        cell.setCellValue(field.getTitle());
                        sheet.setColumnWidth(i, pixelToWidth(width));
                        sheet.setDefaultColumnStyle(i, cellStyles[i]);
                    }
                }
                // Row 0 holds the titles, so record index 50001 goes to row 1 + 50001 % 50000 = 2
                // of the second sheet.
                Row row = sheet.createRow(1 + index % 50000);
                for (int i = 0; i < fields.length; i++) {
                    FieldModel field = fields[i];
                    Cell cell = row.createCell(i, cellTypes[i]);
                    cell.setCellStyle(cellStyles[i]);
                    // A field with no name has no value to read, so its cell is left blank.
                    if (StringUtil.isEmpty(field.getName())) {
                        cell.setCellType(Cell.CELL_TYPE_BLANK);
                    } else {
                        if (cellTypes[i] == Cell.CELL_TYPE_NUMERIC) {
                            // Values of the InputBox-Percent type are divided by 100, so a stored
                            // 25 is written as 0.25.
                            if ("InputBox-Percent".equals(field.getType())) {
                                cell.setCellValue(record.getDouble(field.getName()) / 100.0);
                            } else {
                                cell.setCellValue(record.getDouble(field.getName()));
                            }

                        } else {
                            String text = BoxUtil.getExcelCellText(serviceContext, field, record);
                            // Non-empty U_SearchMonth text must be at least 7 characters long,
                            // because substring(0, 7) keeps only its first 7 characters and throws
                            // on shorter text.
                            if (field.getName().equals("U_SearchMonth") && !StringUtil.isEmpty(text)) {
                                text = text.substring(0, 7);
                            }
                            // Text is cut to 32767 characters, the most an Excel cell can hold.
                            cell.setCellValue(StringUtil.trunc(text, 32767));
                        }
                    }
                }
                index++;
                count++;
                // The check comes after the increment, so exactly maxCount records are written
                // when more are available, and a maxCount of zero or less still writes one record.
                if (count >= maxCount) {
                    return;
                }
            }
        }
    }
}
