// Stand-in for ButterKnife's entry point (butterknife.ButterKnife): runs a class's X_ViewBinding (10.x) or X$$ViewBinder (7.x) binder.
package butterknife;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * The sources ship both generated binder forms, so bind looks, from the target's class up through
 * its superclasses, for X_ViewBinding first and then X$$ViewBinder, and runs the first one found.
 */
public final class ButterKnife {

    private ButterKnife() {
    }

    /** Binds the activity's fields from its window's views. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), Finder.ACTIVITY, target);
    }

    /** Binds the target's fields (a fragment, view holder …) from the views under source. */
    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    private static Unbinder bind(final Object target, View sourceView, Finder finder, Object source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            ClassLoader loader = cls.getClassLoader();
            Class<?> bindingClass = load(loader, name + "_ViewBinding");
            if (bindingClass != null) {
                return newViewBinding(bindingClass, cls, target, sourceView);
            }
            Class<?> binderClass = load(loader, name + "$$ViewBinder");
            if (binderClass != null) {
                try {
                    @SuppressWarnings("unchecked")
                    final ViewBinder<Object> binder = (ViewBinder<Object>) binderClass.getDeclaredConstructor().newInstance();
                    binder.bind(finder, target, source);
                    return new Unbinder() {
                        @Override
                        public void unbind() {
                            binder.unbind(target);
                        }
                    };
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to create binder " + binderClass.getName(), e);
                }
            }
        }
        return Unbinder.EMPTY;
    }

    private static Class<?> load(ClassLoader loader, String name) {
        try {
            return Class.forName(name, true, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Unbinder newViewBinding(Class<?> bindingClass, Class<?> targetClass, Object target, View source) {
        try {
            Constructor<?> constructor;
            Object[] args;
            try {
                constructor = bindingClass.getConstructor(targetClass, View.class);
                args = new Object[]{target, source};
            } catch (NoSuchMethodException e) {
                constructor = bindingClass.getConstructor(targetClass);
                args = new Object[]{target};
            }
            return (Unbinder) constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding " + bindingClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binding " + bindingClass.getName(), e);
        }
    }

    /** The 7.x generated binder: fills the target's fields in bind and clears them in unbind. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Finds views in the binding source: a view or an activity. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            protected Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            protected Context getContext(Object source) {
                return (Activity) source;
            }
        };

        protected abstract View findView(Object source, int id);

        protected abstract Context getContext(Object source);

        /** The view with the id; throws naming the field when the layout lacks it. */
        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                String name = getContext(source).getResources().getResourceEntryName(id);
                throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                        + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional'"
                        + " (methods) annotation.");
            }
            return view;
        }

        /** The view as the field's type; a view of another type fails at the field assignment. */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }
}
