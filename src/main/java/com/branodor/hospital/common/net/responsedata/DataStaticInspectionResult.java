package com.branodor.hospital.common.net.responsedata;

/**
 * Statistics of a period, as DataStaticConsultResult holds them: totals, and per department the
 * patient count and fee with their shares.
 */
public class DataStaticInspectionResult extends DataStaticConsultResult {
}
