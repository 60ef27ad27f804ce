// Stand-in for the host's QueryOptions.
package branobex.object;

import lombok.Getter;

public class QueryOptions {

	@Getter private Filter filter = object -> true;

	public void addFilter(Filter added) {
		Filter before = filter;
		filter = object -> before.matches(object) && added.matches(object);
	}
}
