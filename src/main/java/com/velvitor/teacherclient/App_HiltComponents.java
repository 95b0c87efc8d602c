package com.velvitor.teacherclient;

import com.velvitor.teacherclient.di.AppModule;
import com.velvitor.teacherclient.ui.common.SearchActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.common.SearchListActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.learn.ArticleMediaActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.learn.ArticleWebActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.learn.TeacherBackFragment_GeneratedInjector;
import com.velvitor.teacherclient.ui.login.FindPasswordActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.login.LoginActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.login.RegisterActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.tab.LearnFragment_GeneratedInjector;
import com.velvitor.teacherclient.ui.tab.TaskFragment_GeneratedInjector;
import com.velvitor.teacherclient.ui.tab.UserFragment_GeneratedInjector;
import com.velvitor.teacherclient.ui.task.AddTaskActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.task.TaskCooperActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.task.TaskSelfActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.user.BindSchoolActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.user.EditorInfoActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.user.InfoActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.user.MessageActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.user.RestPasswordActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.user.SafeActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.user.SettingsActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.user.UnRegisterActivity_GeneratedInjector;
import com.velvitor.teacherclient.ui.user.UnbindSchoolActivity_GeneratedInjector;
import com.velvitor.teacherclient.viewmodel.ApiViewModel_HiltModules;
import com.velvitor.teacherclient.viewmodel.CommonViewModel_HiltModules;
import com.velvitor.teacherclient.viewmodel.LearnViewModel_HiltModules;
import com.velvitor.teacherclient.viewmodel.TaskViewModel_HiltModules;
import com.velvitor.teacherclient.viewmodel.UserViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Dagger component tree: SingletonC is the root. Each other class is a subcomponent, made a child
 * by listing its builder module in the parent's modules.
 */
public final class App_HiltComponents {
    private App_HiltComponents() {
    }

    /**
     * Child of FragmentC, whose module list includes ViewWithFragmentCBuilderModule. It installs
     * no modules of its own.
     */
    @Subcomponent
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
            GeneratedComponent {
        /**
         * Extends the generic builder type so code that requests only
         * ViewWithFragmentComponentBuilder can create this component.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Child of ActivityC. Each fragment injector listed here is how that fragment gets its fields
     * injected, so a new injected fragment needs its interface added.
     */
    @Subcomponent(modules = {App_HiltComponents.ViewWithFragmentCBuilderModule.class})
    public static abstract class FragmentC implements TeacherBackFragment_GeneratedInjector,
            LearnFragment_GeneratedInjector, TaskFragment_GeneratedInjector,
            UserFragment_GeneratedInjector, FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Child of ActivityC. It has no modules and no injector interfaces.
     */
    @Subcomponent
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Child of ActivityRetainedC. Each view model's BindsModule is installed here while its
     * KeyModule goes in ActivityRetainedC, so a view model needs both entries.
     */
    @Subcomponent(modules = {
            ApiViewModel_HiltModules.BindsModule.class,
            CommonViewModel_HiltModules.BindsModule.class,
            HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            LearnViewModel_HiltModules.BindsModule.class,
            TaskViewModel_HiltModules.BindsModule.class,
            UserViewModel_HiltModules.BindsModule.class})
    public static abstract class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Child of ActivityRetainedC. It installs the builder modules for FragmentC and ViewC, making
     * them its children. Every injected activity must appear in the implements list.
     */
    @Subcomponent(modules = {
            App_HiltComponents.FragmentCBuilderModule.class,
            App_HiltComponents.ViewCBuilderModule.class,
            HiltWrapper_ActivityModule.class,
            HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    public static abstract class ActivityC implements GuildActivity_GeneratedInjector,
            MainActivity_GeneratedInjector, SearchActivity_GeneratedInjector,
            SearchListActivity_GeneratedInjector, ArticleMediaActivity_GeneratedInjector,
            ArticleWebActivity_GeneratedInjector, FindPasswordActivity_GeneratedInjector,
            LoginActivity_GeneratedInjector, RegisterActivity_GeneratedInjector,
            AddTaskActivity_GeneratedInjector, TaskCooperActivity_GeneratedInjector,
            TaskSelfActivity_GeneratedInjector, BindSchoolActivity_GeneratedInjector,
            EditorInfoActivity_GeneratedInjector, InfoActivity_GeneratedInjector,
            MessageActivity_GeneratedInjector, RestPasswordActivity_GeneratedInjector,
            SafeActivity_GeneratedInjector, SettingsActivity_GeneratedInjector,
            UnRegisterActivity_GeneratedInjector, UnbindSchoolActivity_GeneratedInjector,
            ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Child of SingletonC. It holds the view model KeyModules and the builder for ViewModelC, so
     * view model components are created beneath the retained scope.
     */
    @Subcomponent(modules = {
            ApiViewModel_HiltModules.KeyModule.class,
            App_HiltComponents.ActivityCBuilderModule.class,
            App_HiltComponents.ViewModelCBuilderModule.class,
            CommonViewModel_HiltModules.KeyModule.class,
            HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            LearnViewModel_HiltModules.KeyModule.class,
            TaskViewModel_HiltModules.KeyModule.class,
            UserViewModel_HiltModules.KeyModule.class})
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Child of SingletonC. It has no modules or injectors, so no service gets fields injected
     * here.
     */
    @Subcomponent
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    @Component(modules = {
            AppModule.class,
            App_HiltComponents.ActivityRetainedCBuilderModule.class,
            App_HiltComponents.ServiceCBuilderModule.class,
            ApplicationContextModule.class,
            HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class})
    @Singleton
    public static abstract class SingletonC implements App_GeneratedInjector,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
            GeneratedComponent {
    }

    /**
     * Each builder module declares one child subcomponent and binds its Builder to the generic
     * builder type requested by the component managers. Removing one cuts that child out of the
     * tree.
     */
    @Module(subcomponents = {App_HiltComponents.ViewWithFragmentC.class})
    interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Installed in ActivityC, which makes FragmentC a child of the activity component.
     */
    @Module(subcomponents = {App_HiltComponents.FragmentC.class})
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Installed in ActivityC.
     */
    @Module(subcomponents = {App_HiltComponents.ViewC.class})
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed in ActivityRetainedC, not ActivityC.
     */
    @Module(subcomponents = {App_HiltComponents.ViewModelC.class})
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed in ActivityRetainedC.
     */
    @Module(subcomponents = {App_HiltComponents.ActivityC.class})
    interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed in SingletonC.
     */
    @Module(subcomponents = {App_HiltComponents.ActivityRetainedC.class})
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Installed in SingletonC.
     */
    @Module(subcomponents = {App_HiltComponents.ServiceC.class})
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
