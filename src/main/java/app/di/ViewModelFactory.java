/*
 * Creates the app's five view models on demand, with one SwitchingProvider per type mapped by
 * fully qualified class name in viewModelProviders(). The Blinky screen's device-specific values
 * (the BluetoothDevice, its address, display name and DeviceManager) are read from the
 * SavedStateHandle argument and cached per factory, and so is the ScanRepository. View-model
 * providers build a new instance on every get. Each provider's id selects one branch of
 * SwitchingProvider.get(), and those branches call back into this factory's providers and the
 * other components' providers to assemble dependencies.
 */
package app.di;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import appcontext.ContextAccess;
import appcontext.ContextModule;
import appnavigator.AppNavigator;
import blinkyrepository.BlinkyRepository;
import blinkyroute.BlinkyArgument;
import blinkyroute.BlinkyDestination;
import bluetooth.state.BluetoothStateManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import devicemanager.DeviceManager;
import kotlin.jvm.internal.Intrinsics;
import navigation.Navigator;
import no.nordicsemi.android.blinky.control.viewmodel.BlinkyViewModel;
import no.nordicsemi.android.common.navigation.internal.NavigationViewModel;
import no.nordicsemi.android.common.navigation.viewmodel.SimpleNavigationViewModel;
import no.nordicsemi.android.common.permission.viewmodel.PermissionViewModel;
import no.nordicsemi.android.common.ui.scanner.main.viewmodel.ScannerViewModel;
import no.nordicsemi.android.nrfblinky.R;
import permission.PermissionRepository;
import permissionhandler.PermissionHandler;
import scanning.ScanRepository;
import scanning.Scanner;

public final class ViewModelFactory extends ViewModelFactoryBase {
    public final SingletonComponent singletonComponent;
    /**
     * Holds the navigation arguments. The Blinky bindings read BlinkyDestination.argumentKey from
     * it, so building them when that key holds no argument throws NullPointerException.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Wrapped in DoubleCheck, so the device, address, name and manager are each created once per
     * factory and shared by every Blinky view model it builds.
     */
    public Provider<BluetoothDevice> bluetoothDeviceProvider;
    public Provider<String> deviceAddressProvider;
    public Provider<String> deviceNameProvider;
    public Provider<DeviceManager> deviceManagerProvider;
    /**
     * Not wrapped: every get on a view-model provider constructs a new view model.
     */
    public ViewModelFactory.SwitchingProvider blinkyViewModelProvider;
    public ViewModelFactory.SwitchingProvider navigationViewModelProvider;
    public ViewModelFactory.SwitchingProvider permissionViewModelProvider;
    public Provider<ScanRepository> scanRepositoryProvider;
    public ViewModelFactory.SwitchingProvider scannerViewModelProvider;
    public ViewModelFactory.SwitchingProvider simpleNavigationViewModelProvider;

    public ViewModelFactory(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle handle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = handle;
        // The ids do not follow field order, and each is tied to its branch in get(). For example,
        // the BluetoothDevice provider uses id 2 and the address provider uses id 1.
        this.bluetoothDeviceProvider = DoubleCheck.provider(new ViewModelFactory.SwitchingProvider(singletonComponent, activityRetainedComponent, this, 2));
        this.deviceAddressProvider = DoubleCheck.provider(new ViewModelFactory.SwitchingProvider(singletonComponent, activityRetainedComponent, this, 1));
        this.deviceNameProvider = DoubleCheck.provider(new ViewModelFactory.SwitchingProvider(singletonComponent, activityRetainedComponent, this, 3));
        this.deviceManagerProvider = DoubleCheck.provider(new ViewModelFactory.SwitchingProvider(singletonComponent, activityRetainedComponent, this, 4));
        this.blinkyViewModelProvider = new ViewModelFactory.SwitchingProvider(singletonComponent, activityRetainedComponent, this, 0);
        this.navigationViewModelProvider = new ViewModelFactory.SwitchingProvider(singletonComponent, activityRetainedComponent, this, 5);
        this.permissionViewModelProvider = new ViewModelFactory.SwitchingProvider(singletonComponent, activityRetainedComponent, this, 6);
        // Cached per factory, so ScannerViewModels built by the same factory share one
        // ScanRepository.
        this.scanRepositoryProvider = DoubleCheck.provider(new ViewModelFactory.SwitchingProvider(singletonComponent, activityRetainedComponent, this, 8));
        this.scannerViewModelProvider = new ViewModelFactory.SwitchingProvider(singletonComponent, activityRetainedComponent, this, 7);
        this.simpleNavigationViewModelProvider = new ViewModelFactory.SwitchingProvider(singletonComponent, activityRetainedComponent, this, 9);
    }

    @Override
    public final Map<String, Provider<ViewModel>> viewModelProviders() {
        MapBuilder builder = new MapBuilder(0);
        builder.map.put("no.nordicsemi.android.blinky.control.viewmodel.BlinkyViewModel", this.blinkyViewModelProvider);
        builder.map.put("no.nordicsemi.android.common.navigation.internal.NavigationViewModel", this.navigationViewModelProvider);
        builder.map.put("no.nordicsemi.android.common.permission.viewmodel.PermissionViewModel", this.permissionViewModelProvider);
        builder.map.put("no.nordicsemi.android.common.ui.scanner.main.viewmodel.ScannerViewModel", this.scannerViewModelProvider);
        builder.map.put("no.nordicsemi.android.common.navigation.viewmodel.SimpleNavigationViewModel", this.simpleNavigationViewModelProvider);
        // With five entries the unmodifiable branch is always taken; Collections.unmodifiableMap
        // wraps builder.map as a view and does not copy it.
        return builder.map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(builder.map);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ActivityRetainedComponent activityRetainedComponent;
        public final SingletonComponent singletonComponent;
        public final ViewModelFactory factory;
        public final int providerId;

        public SwitchingProvider(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, ViewModelFactory factory, int index) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.factory = factory;
            this.providerId = index;
        }

        @Override
        public final T get() {
            String string;
            switch (this.providerId) {
                // Id 0 builds BlinkyViewModel. The repository receives the cached address, name
                // and DeviceManager, and the view model receives the same cached name, so both see
                // one value. With the shown constructor, this.singletonComponent and
                // factory.singletonComponent are the same object, so both contexts come from one
                // ContextModule.
                case 0: {
                    SingletonComponent singletonComponent = this.singletonComponent;
                    ContextModule module = singletonComponent.appModule;
                    Context context = ContextAccess.fromModule(module);
                    ViewModelFactory factory = this.factory;
                    SingletonComponent otherComponent = factory.singletonComponent;
                    ContextModule app = otherComponent.appModule;
                    Context context2 = ContextAccess.fromModule(app);
                    // Reading the address first triggers the device provider (id 2), which throws
                    // if the saved argument carries no device.
                    String address = factory.deviceAddressProvider.get();
                    String name = factory.deviceNameProvider.get();
                    DeviceManager manager = factory.deviceManagerProvider.get();
                    BlinkyRepository repo = new BlinkyRepository(context2, address, name, manager);
                    String deviceName = factory.deviceNameProvider.get();
                    BlinkyViewModel vm = new BlinkyViewModel(context, repo, deviceName);
                    return (T) vm;
                }
                case 1: {
                    // Id 1 derives the address from the cached BluetoothDevice.
                    // checkNotNullParameter throws on a null device, and
                    // checkNotNullExpressionValue throws on a null address.
                    BluetoothDevice device = this.factory.bluetoothDeviceProvider.get();
                    Intrinsics.checkNotNullParameter(device, "bluetoothDevice");
                    String address = device.getAddress();
                    Intrinsics.checkNotNullExpressionValue(address, "bluetoothDevice.address");
                    return (T) address;
                }
                case 2: {
                    // Id 2 reads the BlinkyArgument stored under argumentKey. A missing argument
                    // throws NullPointerException at .device, and a null device throws the
                    // explicit exception below.
                    BluetoothDevice device = ((BlinkyArgument) this.factory.savedStateHandle.get(BlinkyDestination.argumentKey)).device;
                    if (device == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return (T) device;
                }
                case 3: {
                    SingletonComponent component = this.singletonComponent;
                    ContextModule context2 = component.appModule;
                    Context context3 = ContextAccess.fromModule(context2);
                    ViewModelFactory factory2 = this.factory;
                    SavedStateHandle handle = factory2.savedStateHandle;
                    // Id 3 uses the argument's name and falls back to the unnamed_device string
                    // resource when the name is null. For example, an argument with name null
                    // yields that resource text from the application context.
                    BlinkyArgument argument = (BlinkyArgument) handle.get(BlinkyDestination.argumentKey);
                    String name2 = argument.name;
                    if (name2 == null) {
                        string = context3.getString(R.string.unnamed_device);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.unnamed_device)");
                        name2 = string;
                    }
                    return (T) name2;
                }
                case 4: {
                    SingletonComponent component = this.singletonComponent;
                    ContextModule appModule = component.appModule;
                    Context context = ContextAccess.fromModule(appModule);
                    ViewModelFactory factory = this.factory;
                    // Id 4 builds the DeviceManager from the application context and the cached
                    // device, so one manager serves the whole factory.
                    Object device = factory.bluetoothDeviceProvider.get();
                    Intrinsics.checkNotNullParameter(device, "device");
                    DeviceManager deviceManager = new DeviceManager(context, (BluetoothDevice) device);
                    return (T) deviceManager;
                }
                case 5: {
                    // Ids 5 and 9 both take the retained component's navigator, which is cached
                    // there, so navigation view models under one retained component share one
                    // AppNavigator.
                    Object navigator = this.activityRetainedComponent.navigatorProvider.get();
                    NavigationViewModel result = new NavigationViewModel((AppNavigator) navigator);
                    return (T) result;
                }
                case 6: {
                    SingletonComponent singleton = this.singletonComponent;
                    // Id 6 draws on three singleton-scoped objects, so every PermissionViewModel
                    // shares the same repository, state manager and handler.
                    Object repository = singleton.repositoryProvider.get();
                    Object manager = singleton.managerProvider.get();
                    Object handler = singleton.handlerProvider.get();
                    PermissionViewModel vm = new PermissionViewModel((PermissionRepository) repository, (BluetoothStateManager) manager, (PermissionHandler) handler);
                    return (T) vm;
                }
                case 7: {
                    // Id 7 uses this factory's cached ScanRepository (id 8), which in turn wraps
                    // the app-wide Scanner.
                    Object repository = this.factory.scanRepositoryProvider.get();
                    ScannerViewModel vm = new ScannerViewModel((ScanRepository) repository);
                    return (T) vm;
                }
                case 8: {
                    // Id 8 builds a repository around the singleton Scanner, and its DoubleCheck
                    // wrapper limits it to one per factory.
                    Object scanner = this.singletonComponent.scannerProvider.get();
                    ScanRepository repository = new ScanRepository((Scanner) scanner);
                    return (T) repository;
                }
                case 9: {
                    Object navigator = this.activityRetainedComponent.navigatorProvider.get();
                    ViewModelFactory factory = this.factory;
                    Object handle = factory.savedStateHandle;
                    // Id 9 casts the AppNavigator to Navigator and passes the same
                    // SavedStateHandle the factory holds.
                    SimpleNavigationViewModel vm = new SimpleNavigationViewModel((Navigator) navigator, (SavedStateHandle) handle);
                    return (T) vm;
                }
                default:
                    // Thrown only for an id outside 0 to 9.
                    throw new AssertionError(this.providerId);
            }
        }
    }
}
