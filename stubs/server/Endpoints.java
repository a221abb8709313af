// The hospital server stand-in's endpoint table: each group registers the paths it serves.
package server;

class Endpoints {

    static void register(HospitalServer server) {
        AccountEndpoints.register(server);
        ClinicEndpoints.register(server);
        ConsultEndpoints.register(server);
        TemplateEndpoints.register(server);
        ScheduleEndpoints.register(server);
        OrderEndpoints.register(server);
        RecordEndpoints.register(server);
        PatientEndpoints.register(server);
        VisitEndpoints.register(server);
    }
}
