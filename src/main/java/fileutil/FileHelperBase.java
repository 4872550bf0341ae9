/*
 * Package-private and empty; only code in fileutil can extend it.
 */
package fileutil;

class FileHelperBase {
    FileHelperBase() {
    }
}
