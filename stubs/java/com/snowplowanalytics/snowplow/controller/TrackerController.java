/*
 * Stand-in for the Snowplow tracker's TrackerController (see Snowplow.java): it keeps its configuration,
 * the events it is asked to track and its subject; it sends nothing.
 */
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.event.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class TrackerController {
    private final String namespace;
    private final SubjectController subject = new SubjectController();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private NetworkConfiguration network;
    private List<Configuration> configurations = new ArrayList<>();

    public TrackerController(String namespace) {
        this.namespace = namespace;
    }

    public void configure(NetworkConfiguration network, List<Configuration> configurations) {
        this.network = network;
        this.configurations = new ArrayList<>(configurations);
    }

    public String getNamespace() {
        return namespace;
    }

    public NetworkConfiguration getNetwork() {
        return network;
    }

    public List<Configuration> getConfigurations() {
        return configurations;
    }

    public SubjectController getSubject() {
        return subject;
    }

    /** Keeps the event and returns its id. */
    public UUID track(Event event) {
        events.add(event);
        return UUID.randomUUID();
    }

    public List<Event> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
