(ns galvotor.orchestrator.schema.transport
  "Schemas of the transports that carry bolt actions to nodes."
  (:require [schema.core :as s]))

(def transports-schema
  "config :transports: a transport's name to the client that carries actions over it."
  {(s/enum :pcp :ssh :winrm) s/Any})
