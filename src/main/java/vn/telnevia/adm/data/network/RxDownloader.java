/*
 * Declares a class that has no fields, methods or state.
 */
package vn.telnevia.adm.data.network;

public class RxDownloader {
}
