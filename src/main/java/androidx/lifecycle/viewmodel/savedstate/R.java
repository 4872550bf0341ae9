package androidx.lifecycle.viewmodel.savedstate;

// Simple R class providing access to resource IDs
public final class R {
    private R() {}
    
    public static final class id {
        private id() {}
        public static final int view_tree_saved_state_registry_owner = 2131362921;
        public static final int view_tree_view_model_store_owner = 2131362922;
    }
}
