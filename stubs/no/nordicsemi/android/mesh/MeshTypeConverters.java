// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.mesh.transport.Element;
import no.nordicsemi.android.mesh.transport.MeshModel;

/** JSON text for the key and element columns of the nodes table; null comes back as null. */
public class MeshTypeConverters {
    private static final Type NODE_KEYS = new TypeToken<List<NodeKey>>() {}.getType();
    private static final Type ELEMENTS = new TypeToken<Map<Integer, Element>>() {}.getType();
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(MeshModel.class, new ModelAdapter()).create();

    public static String nodeKeysToJson(List<NodeKey> keys) {
        return GSON.toJson(keys, NODE_KEYS);
    }

    public static List<NodeKey> fromJsonToNodeKeys(String json) {
        return GSON.fromJson(json, NODE_KEYS);
    }

    public static String elementsToJson(Map<Integer, Element> elements) {
        return GSON.toJson(elements, ELEMENTS);
    }

    public static Map<Integer, Element> fromJsonToElements(String json) {
        return GSON.fromJson(json, ELEMENTS);
    }

    /** MeshModel is abstract: each model is written with its class name and read back as that class. */
    private static class ModelAdapter implements JsonSerializer<MeshModel>, JsonDeserializer<MeshModel> {
        @Override
        public JsonElement serialize(MeshModel model, Type type, JsonSerializationContext context) {
            JsonObject json = context.serialize(model, model.getClass()).getAsJsonObject();
            json.addProperty("modelClass", model.getClass().getName());
            return json;
        }

        @Override
        public MeshModel deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            try {
                return context.deserialize(json, Class.forName(json.getAsJsonObject().get("modelClass").getAsString()));
            } catch (ClassNotFoundException e) {
                throw new JsonParseException(e);
            }
        }
    }
}
