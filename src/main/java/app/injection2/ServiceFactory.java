/*
 * Implements Dagger's Factory for Presenter. get() draws one ActionsContent, ChildViewState and
 * ComponentRegistry from the three stored providers and passes them to newInstance, which calls
 * the Presenter constructor. create only wraps the constructor, and newInstance serves callers
 * that already hold the three values.
 */
package app.injection2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import presentation.ActionsContent;
import presentation.ChildViewState;
import registry.ComponentRegistry;

public final class ServiceFactory implements Factory<Presenter> {

    private final Provider<ActionsContent> firstProvider;
    private final Provider<ChildViewState> secondProvider;
    private final Provider<ComponentRegistry> thirdProvider;

    public ServiceFactory(Provider<ActionsContent> firstProvider, Provider<ChildViewState> secondProvider, Provider<ComponentRegistry> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ServiceFactory create(Provider<ActionsContent> firstProvider, Provider<ChildViewState> secondProvider, Provider<ComponentRegistry> thirdProvider) {
        return new ServiceFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static Presenter newInstance(ActionsContent argContent, ChildViewState argState, ComponentRegistry argComponentRegistry) {
        return new Presenter(argContent,
                argState,
                argComponentRegistry);
    }


    @Override
    public Presenter get() {
        // Java evaluates arguments left to right, so the providers are asked in field order;
        // nothing is cached here, so each call builds a new Presenter.
        return newInstance(firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get());
    }
}
