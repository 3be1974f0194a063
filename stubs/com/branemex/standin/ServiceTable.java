// Part of the server stand-in (stands in for the app's servers): the one table
// service name -> handler. Each area class registers its services in register(...); to add a
// service, add a method to its area class (or a new area class) and one line there.
package com.branemex.standin;

import java.util.HashMap;
import java.util.Map;

public class ServiceTable {

    /** One service: answers the payload (JSONObject, JSONArray, String or number) */
    public interface Service {
        Object answer(StandInRequest request) throws StandInException;
    }

    private final Map<String, Service> services = new HashMap<>();

    /** All areas of the stand-in */
    public static ServiceTable standard(StandInData data) {
        ServiceTable table = new ServiceTable();
        new SystemServices(data).register(table);
        new WeatherServices(data).register(table);
        new NewsServices(data).register(table);
        new CalendarServices(data).register(table);
        new StartServices().register(table);
        new MineServices(data).register(table);
        new TideServices().register(table);
        new ScenicServices(data).register(table);
        new SkiingServices(data).register(table);
        new NotesServices().register(table);
        new TaskServices().register(table);
        return table;
    }

    public synchronized void add(String name, Service service) {
        services.put(name, service);
    }

    public synchronized Service find(String name) {
        return services.get(name);
    }
}
