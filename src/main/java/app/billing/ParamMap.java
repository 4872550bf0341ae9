package app.billing;

import java.util.HashMap;

// Event parameters for Tracker.sendWithExtra.
class ParamMap extends HashMap<String, Object> {
}
