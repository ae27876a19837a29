/*
 * Supplies the app's top-level Compose content: a themed wrapper around a navigation host that
 * lists the scanner and Blinky destinations.
 */
package app.di;

import blinkyroute.BlinkyDestination;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.NavigationDestinations;
import navigation.NavigationEntry;
import navigation.NavigationView;
import scannerroute.ScannerDestination;
import theme.AppTheme;

/**
 * Each composable lambda is created once and kept as a shared static instance; themedContentLambda
 * renders mainContentLambda inside the app theme.
 */
public final class ComposableSingletons {
    public static ComposableLambda mainContentLambda = ComposableLambdaKt.composableLambdaInstance(672360209, false, MainContentLambda.instance);
    /**
     * Both fields are assigned when the class loads. mainContentLambda is therefore already set by
     * the time themedContentLambda's invoke reads it during composition.
     */
    public static ComposableLambda themedContentLambda = ComposableLambdaKt.composableLambdaInstance(-1460956096, false, ThemedContentLambda.instance);
    
    public static final class MainContentLambda extends Lambda implements Function2 {
        /**
         * A single stateless instance is shared. super(2) declares an arity of two: the composer
         * and the changed flags.
         */
        public static final MainContentLambda instance = new MainContentLambda();

        public MainContentLambda() {
            super(2);
        }

        @Override // Function2
        public final Object invoke(Object value, Object changed) {
            Composer composer = (Composer) value;
            // changed carries Compose's change bits, and skipping is allowed only when the masked
            // value equals 2 and the composer permits it. For example, changed = 2 gives 2 & 0xb =
            // 2, so the body may be skipped, while changed = 3 gives 3 and the body runs.
            if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                NavigationDestinations first = ScannerDestination.destinations;
                NavigationDestinations second = BlinkyDestination.destinations;
                // getClass() only forces a null check on first. Both destinations then go into a
                // two-entry list, scanner first and Blinky second.
                first.getClass();
                Intrinsics.checkNotNullParameter(second, "other");
                // The list order is the order in which the entries are handed to NavigationView.
                NavigationView.show(ArraysKt.asList(new NavigationEntry[]{first, second}), null, null, composer, 8, 6);
            }
            return Unit.INSTANCE;
        }
    }
    
    public static final class ThemedContentLambda extends Lambda implements Function2 {
        public static final ThemedContentLambda instance = new ThemedContentLambda();

        public ThemedContentLambda() {
            super(2);
        }

        @Override // Function2
        public final Object invoke(Object value, Object changed) {
            Composer composer = (Composer) value;
            if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Passes the shared mainContentLambda as AppTheme's content, so the navigation UI
                // is composed inside the theme.
                AppTheme.apply((Function2) ComposableSingletons.mainContentLambda, composer, 6);
            }
            return Unit.INSTANCE;
        }
    }
}
