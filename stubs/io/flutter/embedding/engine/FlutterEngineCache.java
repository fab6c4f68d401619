package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's FlutterEngineCache: engines kept by id for the process.
 */
public class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();
    private final Map<String, FlutterEngine> cachedEngines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    public void put(String engineId, FlutterEngine engine) {
        if (engine != null) {
            cachedEngines.put(engineId, engine);
        } else {
            cachedEngines.remove(engineId);
        }
    }

    public FlutterEngine get(String engineId) {
        return cachedEngines.get(engineId);
    }
}
