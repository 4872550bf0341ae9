package androidx.lifecycle.runtime;

// Simple R class providing access to resource IDs
public final class R {
    private R() {}
    
    public static final class id {
        private id() {}
        public static final int view_tree_lifecycle_owner = 2131362920;
    }
}
