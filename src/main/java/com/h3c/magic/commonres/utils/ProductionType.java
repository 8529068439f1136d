/*
 * Maps a product's numeric (type id, sub-type id) pair to a display name through a fixed enum
 * table; getProductionType scans the constants in declaration order and falls back to
 * PDT_TYPE_NULL when no pair matches.
 */
package com.h3c.magic.commonres.utils;

public enum ProductionType {
    /**
     * Fallback constant returned by getProductionType for unknown pairs; because it is declared
     * first, a lookup of (0, 0) also returns it.
     */
    PDT_TYPE_NULL("B1/B1M",0,0),
    PDT_TYPE_M0("M0", 1, 2),
    PDT_TYPE_M2_HD("M2_HD", 1, 3),
    PDT_TYPE_M2("M2",1, 4),
    PDT_TYPE_M1_HD("M1_HD", 1, 5),
    PDT_TYPE_M1("M1", 1, 6),
    PDT_TYPE_B1_B1M("B1/B1M", 2, 1),
    PDT_TYPE_B1ST("B1ST", 2, 2),
    PDT_TYPE_B3("B3", 2, 3),
    PDT_TYPE_B5("B5", 2, 4),
    PDT_TYPE_F1_F1M("F1/F1M", 3, 1),
    PDT_TYPE_F100("F100", 3, 2),
    PDT_TYPE_R200("R200", 4, 1),
    PDT_TYPE_R2_R2M("R2+/R2M", 4, 2),
    PDT_TYPE_R2PRO("R2+ PRO", 4, 3),
    PDT_TYPE_R200G("R200G", 4, 4),
    PDT_TYPE_R300G("R300G", 4, 5),
    PDT_TYPE_R160("R160", 4, 6),
    PDT_TYPE_R2PROG("R2+ PROG", 4, 10),
    PDT_TYPE_R2PROT("R2+ PROT", 4, 11),
    PDT_TYPE_R2T("R2+ T", 4, 12),
    PDT_TYPE_R2PROD("R2+ ProD", 4, 13),
    PDT_TYPE_R2D("R2+ D", 4, 14),
    PDT_TYPE_H100("H100", 5, 1),
    PDT_TYPE_H200("H200", 5, 2),
    PDT_TYPE_MC101G("MC101G", 5, 3),
    PDT_TYPE_X3("X3", 6, 1),
    PDT_TYPE_X3_PRO("X3 PRO", 6, 2),
    ;

    private String productName;
    private int productTypeId;
    private int productSubTypeId;

    ProductionType(String productName, int productTypeId, int productSubTypeId) {
        this.productName = productName;
        this.productTypeId = productTypeId;
        this.productSubTypeId = productSubTypeId;
    }

    /**
     * Linear scan over values() where the first constant matching both ids wins, e.g. (4, 2) gives
     * PDT_TYPE_R2_R2M and (4, 7) gives PDT_TYPE_NULL, so the result is never null.
     */
    public static ProductionType getProductionType(int productTypeId, int productSubTypeId) {
        ProductionType productionType =PDT_TYPE_NULL;
        for (ProductionType pType : values()) {
            if (pType.getProductTypeId() == productTypeId && pType.getProductSubTypeId() == productSubTypeId) {
                productionType = pType;
                break;
            }
        }

        return productionType;
    }

    public String getProductName() {
        return productName;
    }


    public int getProductSubTypeId() {
        return productSubTypeId;
    }

    public int getProductTypeId() {
        return productTypeId;
    }
}
