package vn.telnevia.adm.data.network;

/**
 * Empty class with no fields or methods.
 */
public class RxDownloader {
}
