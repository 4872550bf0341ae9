/*
 * Declares no members of its own, and the private constructor prevents instantiation outside the
 * class.
 */
package app.constants;

public final class AdTypes extends ConstantHolder {

    private AdTypes() {

    }
}
