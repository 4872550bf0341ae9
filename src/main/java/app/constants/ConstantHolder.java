/*
 * Empty base whose package-private constructor limits subclasses to this package.
 */
package app.constants;

// The base of the constant holders.
class ConstantHolder {
    ConstantHolder() {
    }
}
