// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model.IDCardResult): the fields read from an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String name;
    private String address;
    private String birthday;
    private String idNumber;
    private String gender;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getGender() {
        return gender;
    }
}
