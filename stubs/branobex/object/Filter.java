// Stand-in for the host's Filter: a test on an object's JSON form.
package branobex.object;

import com.fasterxml.jackson.databind.JsonNode;

public interface Filter {

	boolean matches(JsonNode object);

	static Filter eq(String property, Object value) {
		return object -> object.at("/" + property.replace('.', '/')).asText().equals(String.valueOf(value));
	}

	static Filter or(Filter a, Filter b) {
		return object -> a.matches(object) || b.matches(object);
	}
}
