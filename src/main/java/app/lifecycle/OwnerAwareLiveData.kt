package app.lifecycle

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that wraps each observer and marks every wrapper as pending when a new
 * value is set. An observer can be removed either by its wrapper or by the original
 * observer that was passed in.
 */
class OwnerAwareLiveData<T> : MutableLiveData<T>() {

    /**
     * Every wrapper given to the base class is also kept here, so setValue can flag it and
     * removeObserver can find it from the original observer.
     */
    private val observers = ArraySet<SingleEventObserver<T>>(0)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = SingleEventObserver(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = SingleEventObserver(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    /**
     * The argument is first tried as a wrapper. If that fails, it is treated as an original
     * observer and only the first matching wrapper is removed.
     */
    override fun removeObserver(observer: Observer<in T>) {

        if (observer is SingleEventObserver<*> && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }

        // The original observer was passed in, so look up its wrapper
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flags are set before the base dispatch, so every wrapper already has pending set
        // when it receives this value.
        observers.forEach { it.pending = true }
        super.setValue(value)
    }
}
