package app.ads

/**
 * <h3 style="color:#000000;">Combined scope and sink.</h3>
 *
 * <p style="color:#000000;">
 * Combines ReportScope with ReportSink for elements of type E.
 * </p>
 *
 */
interface ReportBuffer<E> : ReportScope, ReportSink<E>
