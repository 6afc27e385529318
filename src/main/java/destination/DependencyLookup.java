package destination;

import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer;
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainerImpl;
import kotlin.reflect.KClass;

/**
 * Looks a dependency up by its class in the container the nav host builds for a destination.
 */
final class DependencyLookup {
    private DependencyLookup() {
    }

    /** The dependency of {@code type}; with {@code optional} false a missing one throws. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object require(DestinationDependenciesContainer dependencies, KClass<?> type, boolean optional) {
        return ((DestinationDependenciesContainerImpl) dependencies).require((KClass) type, optional);
    }
}
