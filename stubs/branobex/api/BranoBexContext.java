// Stand-in for the host's context: an object store in memory, read from a JSON data file.
package branobex.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import branobex.object.BranoBexObject;
import branobex.object.QueryOptions;
import lombok.Getter;

public class BranoBexContext {

	private static final ObjectMapper MAPPER = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
	private final List<Object> objects = new ArrayList<>();
	@Getter private final String userName;

	public BranoBexContext(File data, String userName) throws Exception {
		this.userName = userName;
		JsonNode root = MAPPER.readTree(data);
		for (String type : (Iterable<String>) root::fieldNames) {
			for (JsonNode node : root.get(type)) {
				objects.add(MAPPER.treeToValue(node, Class.forName("branobex.object." + type)));
			}
		}
	}

	private <T> Stream<T> all(Class<T> type) {
		return objects.stream().filter(type::isInstance).map(type::cast);
	}

	public <T> List<T> getObjects(Class<T> type, QueryOptions options) {
		return all(type).filter(o -> options.getFilter().matches(MAPPER.valueToTree(o))).toList();
	}

	public <T extends BranoBexObject> T getObjectByName(Class<T> type, String name) {
		return all(type).filter(o -> name.equals(o.getName())).findFirst().orElse(null);
	}

	public <T extends BranoBexObject> T getObjectById(Class<T> type, String id) {
		return all(type).filter(o -> id.equals(o.getId())).findFirst().orElse(null);
	}

	public void saveObject(Object object) {
		if (!objects.contains(object)) {
			objects.add(object);
		}
	}

	public void commitTransaction() {
	}
}
