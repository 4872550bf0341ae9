package app.constants;

public final class AdTypes extends Delegate {

    private AdTypes() {

    }
}
