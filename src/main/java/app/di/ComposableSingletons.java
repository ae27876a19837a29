package app.di;

import arrays.ArrayConversions;
import blinkyroute.BlinkyDestination;
import composables.LambdaFactory;
import composeruntime.Composer;
import composition.ComposableContent;
import functions.TwoArgLambda;
import internal.ArityLambda;
import internal.NullChecks;
import navigation.NavigationDestinations;
import navigation.NavigationEntry;
import navigation.NavigationView;
import results.UnitValue;
import scannerroute.ScannerDestination;
import theme.AppTheme;

/**
 * Each composable lambda is created once and kept as a shared static instance; previewLambda
 * renders mainContentLambda inside the app theme.
 */
public final class ComposableSingletons {
    public static ComposableContent mainContentLambda = LambdaFactory.create(672360209, MainContentLambda.instance, false);
    public static ComposableContent previewLambda = LambdaFactory.create(-1460956096, PreviewLambda.instance, false);
    
    public static final class MainContentLambda extends ArityLambda implements TwoArgLambda {
        public static final MainContentLambda instance = new MainContentLambda();

        public MainContentLambda() {
            super(2);
        }

        @Override // TwoArgLambda
        public final Object invoke(Object value, Object changed) {
            Composer composer = (Composer) value;
            // If changed masked with 0xb equals 2 and the composer is skipping, the previous
            // output is reused and the body does not run.
            if ((((Number) changed).intValue() & 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd();
            } else {
                NavigationDestinations first = ScannerDestination.destinations;
                NavigationDestinations second = BlinkyDestination.destinations;
                // Calling getClass() on first throws NullPointerException if the scanner
                // destinations are null, matching the explicit check on second.
                first.getClass();
                NullChecks.checkParameter(second, "other");
                // The scanner destinations come first in the list, then blinky; the trailing 8 and
                // 6 are forwarded as given.
                NavigationView.show(ArrayConversions.toList(new NavigationEntry[]{first, second}), null, null, composer, 8, 6);
            }
            return UnitValue.INSTANCE;
        }
    }
    
    public static final class PreviewLambda extends ArityLambda implements TwoArgLambda {
        public static final PreviewLambda instance = new PreviewLambda();

        public PreviewLambda() {
            super(2);
        }

        @Override // TwoArgLambda
        public final Object invoke(Object value, Object changed) {
            Composer composer = (Composer) value;
            if ((((Number) changed).intValue() & 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The main content is wrapped in the app theme, and the 6 is forwarded unchanged.
                AppTheme.apply(ComposableSingletons.mainContentLambda, composer, 6);
            }
            return UnitValue.INSTANCE;
        }
    }
}
