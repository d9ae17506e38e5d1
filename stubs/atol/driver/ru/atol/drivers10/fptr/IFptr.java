// Stands in for the ATOL fiscal-register driver 10 (ru.atol.drivers10.fptr, a vendor library no registry serves):
// the members the app calls. Fptr, its implementation here, talks to a register over TCP (stubs/atol/AtolKkm.java).
package ru.atol.drivers10.fptr;

import java.util.Date;

public interface IFptr {
    String LIBFPTR_SETTING_MODEL = "Model";
    String LIBFPTR_SETTING_PORT = "Port";
    String LIBFPTR_SETTING_IPADDRESS = "IPAddress";
    String LIBFPTR_SETTING_IPPORT = "IPPort";
    int LIBFPTR_MODEL_ATOL_AUTO = 500;
    int LIBFPTR_PORT_TCPIP = 2;

    int LIBFPTR_PARAM_DATA_TYPE = 65622;
    int LIBFPTR_PARAM_REPORT_TYPE = 65546;
    int LIBFPTR_PARAM_SUM = 65568;
    int LIBFPTR_PARAM_SERIAL_NUMBER = 65559;
    int LIBFPTR_PARAM_MODEL_NAME = 65579;
    int LIBFPTR_PARAM_UNIT_VERSION = 65580;
    int LIBFPTR_PARAM_DATE_TIME = 65590;
    int LIBFPTR_PARAM_SHIFT_STATE = 65557;
    int LIBFPTR_PARAM_SHIFT_NUMBER = 65558;
    int LIBFPTR_PARAM_DOCUMENT_NUMBER = 65595;
    int LIBFPTR_PARAM_TEXT = 65536;
    int LIBFPTR_PARAM_ALIGNMENT = 65538;
    int LIBFPTR_PARAM_FONT_DOUBLE_WIDTH = 65540;
    int LIBFPTR_PARAM_FONT_DOUBLE_HEIGHT = 65541;
    int LIBFPTR_PARAM_RECEIPT_TYPE = 65545;
    int LIBFPTR_PARAM_RECEIPT_ELECTRONICALLY = 65548;
    int LIBFPTR_PARAM_SCALE = 65550;
    int LIBFPTR_PARAM_BARCODE = 65552;
    int LIBFPTR_PARAM_BARCODE_TYPE = 65553;
    int LIBFPTR_PARAM_PAYMENT_TYPE = 65564;
    int LIBFPTR_PARAM_PAYMENT_SUM = 65565;
    int LIBFPTR_PARAM_TAX_TYPE = 65569;
    int LIBFPTR_PARAM_FILENAME = 65602;
    int LIBFPTR_PARAM_SCALE_PERCENT = 65603;
    int LIBFPTR_PARAM_COMMODITY_NAME = 65631;
    int LIBFPTR_PARAM_PRICE = 65632;
    int LIBFPTR_PARAM_QUANTITY = 65633;
    int LIBFPTR_PARAM_DOCUMENT_CLOSED = 65644;
    int LIBFPTR_PARAM_DOCUMENT_PRINTED = 65645;
    int LIBFPTR_PARAM_INFO_DISCOUNT_SUM = 65646;
    int LIBFPTR_PARAM_MAC_ADDRESS = 65661;

    int LIBFPTR_DT_STATUS = 0;
    int LIBFPTR_DT_CASH_SUM = 1;
    int LIBFPTR_DT_SHIFT_STATE = 4;
    int LIBFPTR_DT_MAC_ADDRESS = 35;

    int LIBFPTR_SS_CLOSED = 0;
    int LIBFPTR_SS_OPENED = 1;
    int LIBFPTR_SS_EXPIRED = 2;

    int LIBFPTR_RT_CLOSE_SHIFT = 0;
    int LIBFPTR_RT_X = 2;
    int LIBFPTR_RT_LAST_DOCUMENT = 3;
    int LIBFPTR_RT_KKT_DEMO = 5;
    int LIBFPTR_RT_KKT_INFO = 6;
    int LIBFPTR_RT_FN_DOC_BY_NUMBER = 8;

    int LIBFPTR_ALIGNMENT_LEFT = 0;
    int LIBFPTR_ALIGNMENT_CENTER = 1;
    int LIBFPTR_ALIGNMENT_RIGHT = 2;

    int LIBFPTR_BT_QR = 11;

    int LIBFPTR_RT_SELL = 1;
    int LIBFPTR_RT_SELL_RETURN = 2;

    int LIBFPTR_TAX_VAT10 = 2;
    int LIBFPTR_TAX_VAT0 = 5;
    int LIBFPTR_TAX_NO = 6;
    int LIBFPTR_TAX_VAT20 = 7;

    int LIBFPTR_PT_CASH = 0;
    int LIBFPTR_PT_ELECTRONICALLY = 1;
    int LIBFPTR_PT_OTHER = 4;

    int LIBFPTR_OK = 0;
    int LIBFPTR_ERROR_NO_CONNECTION = 2;

    int setSingleSetting(String key, String value);
    int applySingleSettings();
    int open();
    boolean isOpened();
    int close();
    int errorCode();
    String errorDescription();

    void setParam(int paramId, long value);
    void setParam(int paramId, double value);
    void setParam(int paramId, String value);
    void setParam(int paramId, boolean value);
    long getParamInt(int paramId);
    double getParamDouble(int paramId);
    String getParamString(int paramId);
    boolean getParamBool(int paramId);
    Date getParamDateTime(int paramId);

    int queryData();
    int beep();
    int operatorLogin();
    int openShift();
    int report();
    int cashIncome();
    int cashOutcome();
    int cancelReceipt();
    int continuePrint();
    int beginNonfiscalDocument();
    int endNonfiscalDocument();
    int printText();
    int printBarcode();
    int printPicture();
    int openReceipt();
    int registration();
    int payment();
    int closeReceipt();
    int checkDocumentClosed();
}
