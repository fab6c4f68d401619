// Stands in for the consent UI's second-layer footer: its view model holds the state of the footer toggle.
package com.usercentrics.sdk.ui.secondLayer.component.footer;

public final class UCSecondLayerFooter {
    public final ViewModel viewModel = new ViewModel();

    public static final class ViewModel {
        public final ToggleState toggleState = new ToggleState();
    }

    public static final class ToggleState {
        public boolean isEnabled;
    }
}
