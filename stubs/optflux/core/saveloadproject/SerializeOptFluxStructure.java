// Stand-in for the host workbench's saved structure: each field's value under a UID.
package optflux.core.saveloadproject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SerializeOptFluxStructure implements Serializable {
	private final Map<String, String> uids = new HashMap<>();
	private final Map<String, Object> values = new HashMap<>();

	public static SerializeOptFluxStructure createEmptyStructure() {
		return new SerializeOptFluxStructure();
	}

	public void putContainedField(String key, Object value) {
		String uid = UUID.randomUUID().toString();
		uids.put(key, uid);
		values.put(uid, value);
	}

	public void putLinkedField(String key, Object value) {
		putContainedField(key, value);
	}

	public String getUID(String key) {
		return uids.get(key);
	}

	public Map<String, Object> getValues() {
		return values;
	}
}
